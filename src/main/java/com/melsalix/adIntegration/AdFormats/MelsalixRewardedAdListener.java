/*
 * Callbacks of a rewarded ad: the publisher's request builder, the load result, and the reward
 * once the user earns it.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixRewardedAdListener {
    AdManagerAdRequest.Builder onAdRequestBuild();

    void onAdLoaded(MelsalixRewardedAd rewardedAd);

    void onAdFailedToLoad(MelsalixException exception);

    void onUserEarnedReward(Reward reward);
}
