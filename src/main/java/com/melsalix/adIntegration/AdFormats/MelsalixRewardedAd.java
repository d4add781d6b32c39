/*
 * Loads and shows a rewarded Ad Manager ad for a publisher slot name, using the same promise-chain
 * pattern as the interstitial but with no bidding step and no backfill. load() opens a reporting
 * session, resolves the ad unit and config, builds the request from the listener and calls
 * RewardedAd.load. The load callback reports to the listener and then resolves the promise, so the
 * chain's sessionStop step waits for the Ad Manager answer. A listener exception is kept in
 * callBackException and rethrown by handleExceptions instead of being reported.
 */
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ExternalConfiguration.AdsSoundSettingStates;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ReportingSession.Events.GamRequested;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedSuccessfully;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedWithError;
import com.melsalix.adIntegration.ReportingSession.Events.UnexpectedErrorHappenDuringAdLoading;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

public class MelsalixRewardedAd extends MelsalixAd {
    private RewardedAd rewardedAd;
    /**
     * Cleared in both load callbacks and in handleExceptions; while it is true, load() is
     * rejected.
     */
    private boolean loadingInProgress = false;
    private MelsalixRewardedAdListener listener;
    private RequestBuilder requestBuilder;
    private RuntimeException callBackException;
    private ConfigurationManager configurationManager;
    private String publisherSlotName;

    /**
     * Unlike the interstitial, this constructor does no context validation and sets up no Prebid
     * or consent objects.
     */
    public MelsalixRewardedAd(Context context) {
        super(context);
        MobileAds.initialize(context);
        this.configurationManager = createConfigurationManager();
    }

    protected Promise<MelsalixAdUnit> getAdUnit() {
        return configurationManager.getAdUnit(publisherSlotName);
    }

    public void load(String publisherSlotName, MelsalixRewardedAdListener listener) {
        if (loadingInProgress) {
            // The listener passed in this call gets the failure; the running load is left
            // untouched.
            listener.onAdFailedToLoad(new PreviousAdLoadIsInProgressException());
        } else {
            loadingInProgress = true;
            this.listener = listener;
            this.publisherSlotName = publisherSlotName;

            // Here cleanLocalVariables clears only callBackException, so a previously loaded
            // rewardedAd is kept until a new one arrives.
            this.prepareSession(SessionAdType.REWARDED)
                    .then(this::sessionStart)
                    .then(this::cleanLocalVariables)
                    .then(this::getAdUnit)
                    .then(this::saveAdUnit)
                    .then(configurationManager::getMelsalixConfig)
                    .then(this::useAdsSoundSettingFrom)
                    .then(this::prepareRequestBuilder)
                    .then(this::recordAdViewPreparedEvent)
                    .then(this::callDfp)
                    .then(this::sessionStop)
                    .fail(this::handleExceptions);
        }
    }

    public void show() {
        // Needs a successful load first, so that rewardedAd is set, and a context that is an
        // Activity. Earned rewards are wrapped in Reward and sent to the listener of the most
        // recent load.
        rewardedAd.show((Activity) context, item -> {
            listener.onUserEarnedReward(new Reward(item));
        });
    }

    private void handleExceptions(Exception e) {
        // requestGravite always returns false in this class, so this never returns early.
        if (requestGravite(e)) {
            return;
        }
        Logger.e("[RewardedAd] Failed to load", e);
        loadingInProgress = false;
        if (session != null) {
            session.recordEvent(new UnexpectedErrorHappenDuringAdLoading(e));
            sessionStop();
        }

        // A listener's own exception is rethrown unchanged and never reported remotely.
        if ((callBackException != null) && (callBackException.equals(e))) {
            throw callBackException;
        }
        MelsalixException ex;
        if (e instanceof MelsalixException) {
            ex = (MelsalixException) e;
        } else {
            ex = new UnexpectedRuntimeException(e);
            HttpExceptionReporter exceptionReporter = new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey());
            exceptionReporter.report(e);
        }
        // The listener is called without a null check, so load() needs a non-null listener.
        listener.onAdFailedToLoad(ex);
    }

    private Promise<Void> callDfp() {
        session.recordEvent(new GamRequested());
        return new Promise<Void>(promise -> {
            // The request is built only at this point, after prepareRequestBuilder has run in the
            // chain.
            RewardedAd.load(context, adUnit.getDfpAdUnitId(), requestBuilder.build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    session.recordEvent(new GamRespondedWithError(loadAdError));
                    loadingInProgress = false;
                    try {
                        listener.onAdFailedToLoad(new DfpLoadAdError(loadAdError));
                    } catch (RuntimeException e) {
                        callBackException = e;
                        throw e;
                    }
                    promise.resolve();
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    session.recordEvent(new GamRespondedSuccessfully());
                    MelsalixRewardedAd.this.rewardedAd = rewardedAd;
                    loadingInProgress = false;
                    try {
                        listener.onAdLoaded(MelsalixRewardedAd.this);
                    } catch (RuntimeException e) {
                        callBackException = e;
                        throw e;
                    }
                    promise.resolve();
                }
            });
        });
    }

    private void prepareRequestBuilder() {
        AdManagerAdRequest.Builder requestBuilder = getLocalAdRequestBuilder();
        this.requestBuilder = new RequestBuilder(requestBuilder, adUnit);
    }

    @Override
    protected AdManagerAdRequest.Builder getLocalAdRequestBuilder() {
        try {
            // The listener's builder is used directly; there is no fallback to a plain builder as
            // in the interstitial.
            return listener.onAdRequestBuild();
        } catch (RuntimeException e) {
            callBackException = e;
            throw e;
        }
    }
    private void cleanLocalVariables() {
        this.callBackException = null;
    }

    private void useAdsSoundSettingFrom(MelsalixConfig config) {
        AdsSoundSettingStates adsSoundSetting = config.getAdsSoundSetting();
        // RESPECT_USER_SOUND_SETTING leaves the global mute state alone; MUTE mutes the app and
        // any other state unmutes it.
        if (adsSoundSetting != AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING) {
            MobileAds.setAppMuted(adsSoundSetting == AdsSoundSettingStates.MUTE);
        }
    }

    @Override
    protected boolean requestGravite(Exception e) {
        return false;
    }
}
