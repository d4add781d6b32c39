package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The reward a user earned by watching a rewarded ad.
 */
public class Reward {
    private final String type;
    private final int amount;

    public Reward(RewardItem item) {
        this.type = item.getType();
        this.amount = item.getAmount();
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
