/*
 * Loads and shows a Google Ad Manager interstitial for a publisher slot name. It can fall back to
 * a backfill interstitial from GraviteLoader when the Ad Manager load fails or the load is forced
 * to it. load() runs a promise chain that opens a reporting session, resolves the ad unit and
 * config, builds the request, gathers bids and then calls Ad Manager. Outcomes reach the listener
 * through produceSuccessEvents or produceLoadFailEvent. loadingInProgress blocks overlapping
 * loads, and callBackException marks exceptions thrown by listener callbacks so they are rethrown
 * unchanged instead of being reported as load errors.
 */
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.valrevik.plugins.backfill.IBackFillInterstitial;
import com.valrevik.plugins.backfill.error.DirectCallToGravite;
import com.valrevik.plugins.backfill.error.ForceToExecute;
import com.valrevik.plugins.backfill.gravite.GraviteLoader;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.AdexConditionalAdapter.AdexGdprConsentEvaluator;
import com.melsalix.adIntegration.AdexConditionalAdapter.HttpAdexConditionalAdapter;
import com.melsalix.adIntegration.Configuration;
import com.valrevik.ads.consent.ConsentReader_IAB;
import com.melsalix.adIntegration.ExternalConfiguration.AdsSoundSettingStates;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig;
import com.melsalix.adIntegration.IabConsentResolver.IabConsentEvaluator;
import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ReportingSession.Events.GamRequested;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedSuccessfully;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedWithError;
import com.melsalix.adIntegration.ReportingSession.Events.UnexpectedErrorHappenDuringAdLoading;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.valrevik.ads.sdks.SdkResult;
import com.valrevik.ads.sdks.prebid.InterstitialPrebidSdkAdapter;
import com.valrevik.ads.sdks.prebid.PrebidAdUnitConverter;
import com.melsalix.adIntegration.exceptions.ContextException;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

public class MelsalixInterstitialAd extends MelsalixAd implements MelsalixInterstitialAdView {
    private final ConfigurationManager configurationManager;

    /**
     * Set at the start of load and cleared only by produceSuccessEvents or produceLoadFailEvent;
     * while it is true, any new load() is rejected.
     */
    protected boolean loadingInProgress = false;

    private String publisherSlotName;

    private MelsalixInterstitialAdListener listener;

    private RequestBuilder requestBuilder;

    /**
     * Non-null only after Ad Manager's onAdLoaded; isLoaded and show depend on it, and
     * cleanLocalVariables resets it at the start of each load.
     */
    private AdManagerInterstitialAd adManagerInterstitialAd;

    /**
     * Holds the RuntimeException last thrown by a listener callback (onAdRequestBuild, onAdLoaded,
     * onAdFailedToLoad), so handleExceptions and requestGravite can recognise it by identity and
     * rethrow it rather than wrap or report it.
     */
    private RuntimeException callBackException;

    /**
     * Set by requestGravite to whether the backfill interstitial is available; show() reads it to
     * decide whether to show the backfill ad.
     */
    public boolean runBackFill = false;

    private final HttpAdexConditionalAdapter adexConditionalAdapter;

    /**
     * validateContext runs before any SDK setup. A single ConsentReader_IAB is shared by the
     * consent evaluator and the publisher restriction resolver, and these feed the GDPR evaluator
     * used by the adex adapter in callDfp.
     */
    public MelsalixInterstitialAd(Context context) throws ContextException {
        super(context);
        validateContext();
        MobileAds.initialize(context);
        configurationManager = createConfigurationManager();
        prebidSdkAdapter = new InterstitialPrebidSdkAdapter(
                this.context,
                new PrebidAdUnitConverter());
        ConsentReader_IAB iabConsentReader = new ConsentReader_IAB(context);
        IabConsentEvaluator iabConsentEvaluator = new IabConsentEvaluator(iabConsentReader);
        IabPublisherRestrictionResolver iabPublisherRestrictionResolver = new IabPublisherRestrictionResolver(iabConsentReader, iabConsentEvaluator);
        adexConditionalAdapter = new HttpAdexConditionalAdapter(
                context,
                new AdexGdprConsentEvaluator(iabPublisherRestrictionResolver));
    }

    public void load(String publisherSlotName, MelsalixInterstitialAdListener listener) {
        if (loadingInProgress) {
            // The failure goes to the listener passed in this call; the load already running, and
            // its listener, are left untouched.
            listener.onAdFailedToLoad(this, new PreviousAdLoadIsInProgressException());
        } else {
            // Cleared so that a backfill result from an earlier load is not shown by show() for
            // this one.
            runBackFill = false;
            loadingInProgress = true;
            this.listener = listener;
            this.publisherSlotName = publisherSlotName;

            // Each step's result feeds the next: the MelsalixAdUnit from getAdUnit goes to
            // saveAdUnit, the config to useAdsSoundSettingFrom, and getBid's SdkResult[] to
            // callDfp. Errors from the chain are routed to handleExceptions.
            this.prepareSession(SessionAdType.INTERSTITIAL)
                    .then(this::sessionStart)
                    .then(this::cleanLocalVariables)
                    .then(this::prepareSdkManager)
                    .then(this::getAdUnit)
                    .then(this::saveAdUnit)
                    .then(configurationManager::getMelsalixConfig)
                    .then(this::useAdsSoundSettingFrom)
                    .then(this::prepareRequestBuilder)
                    .then(this::recordAdViewPreparedEvent)
                    .then(this::getBid)
                    .then(this::callDfp)
                    .done(this::sessionStop)
                    .fail(this::handleExceptions);
        }
    }

    /**
     * @return a promise which calls DFP when resolved.
     */
    @Override
    protected Promise<SdkResult[]> getBid() throws DirectCallToGravite {
        // When backfill is started, a backfill interstitial load is also started for the same ad
        // unit and listener. Its failures are only logged, so the normal bidding in super.getBid
        // still proceeds.
        if (GraviteLoader.getInstance().isGraviteStarted()) {
            try {
                IBackFillInterstitial backFillInterstitial = GraviteLoader.getInstance().getInterstitialLoader();
                if(backFillInterstitial!=null){
                    backFillInterstitial.loadInterstitial(adUnit, listener);
                }
            } catch (Exception ex) {
                Logger.i("[Interstitial] Failed to call BackFill Interstitial" + ex.getLocalizedMessage());
            }
        }
        return super.getBid();
    }

    @Override
    protected boolean requestGravite(Exception ex) {
        // Backfill is tried when the error is DirectCallToGravite or backfill is started. The
        // method returns true only when a backfill interstitial is available for the ad unit; in
        // that case it records the ad source and reports success to the listener.
        if (ex instanceof DirectCallToGravite || GraviteLoader.getInstance().isGraviteStarted()) {
            try {
                Logger.d("[Interstitial] The BackFill Interstitial is called");
                IBackFillInterstitial backFillInterstitial = GraviteLoader.getInstance().getInterstitialLoader();
                // The assignment inside the condition stores availability in runBackFill. If the
                // loader is null, runBackFill keeps its value, which is false from load().
                if (backFillInterstitial != null && (runBackFill = backFillInterstitial.isInterstitialAvailable(adUnit))) {
                    source = GraviteLoader.getInstance().getAdSource();
                    produceSuccessEvents();
                    return true;
                } else {
                    Logger.e("[Interstitial] The BackFill Interstitial is not ready yet");
                }
            } catch (Exception ex1) {
                // The same exception object as callBackException means listener.onAdLoaded threw
                // inside produceSuccessEvents; it is rethrown so it is not logged away as a
                // backfill failure.
                if (ex1 == callBackException) {
                    throw callBackException;
                }
                Logger.e("[Interstitial] Failed to call BackFill Interstitial", ex1);
            }
        }
        return false;
    }

    /**
     * Runs after the session starts on every load, so isLoaded() stays false until the new Ad
     * Manager ad arrives.
     */
    private void cleanLocalVariables() {
        this.callBackException = null;
        this.adManagerInterstitialAd = null;
    }

    protected Promise<MelsalixAdUnit> getAdUnit() {
        return configurationManager.getAdUnit(publisherSlotName);
    }

    @Override
    public void show() {
        // Both branches can run in one call. The context must be an Activity, or the cast throws
        // ClassCastException.
        if (this.isLoaded()) {
            adManagerInterstitialAd.show((Activity) context);
        }
        if (this.runBackFill){
            try {
                IBackFillInterstitial backFillInterstitial = GraviteLoader.getInstance().getInterstitialLoader();
                if (backFillInterstitial != null) {
                    backFillInterstitial.showInterstitial(adUnit);
                }
            } catch (Exception ex) {
                Logger.e("[Interstitial] Failed to show backfill interstitial", ex);
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return adManagerInterstitialAd != null;
    }

    @Override
    public String getAdUnitId() {
        return adUnit.getDfpAdUnitId();
    }

    @Override
    public AdManagerInterstitialAd getAdView() {
        return this.adManagerInterstitialAd;
    }

    /**
     * The base builder comes from the listener; the RequestBuilder wraps it with the ad unit and
     * later receives bid key-values in callDfp.
     */
    private void prepareRequestBuilder() {
        AdManagerAdRequest.Builder requestBuilder = getLocalAdRequestBuilder();
        this.requestBuilder = new RequestBuilder(requestBuilder, adUnit);
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }


    private void callDfp(SdkResult[] sdkResult) {
        // When backfill is forced, Ad Manager is skipped and ForceToExecute goes through
        // handleExceptions, which tries requestGravite first.
        if (GraviteLoader.getInstance().isForceToExecute()) {
            handleExceptions(new ForceToExecute());
        } else {
            session.recordEvent(new GamRequested());
            // Key-values from each non-null bid result are merged into the request; null entries
            // are skipped.
            for (SdkResult result : sdkResult) {
                if (result != null) {
                    requestBuilder.addKeyValuesFromAdapter(result.keyValues);
                }
            }

            AdManagerAdRequest adRequest = requestBuilder.build();
            Logger.d("[Interstitial] targeting :" + adRequest.getCustomTargeting().toString());
            adexConditionalAdapter.sendContentUrl(adRequest);
            AdManagerInterstitialAd.load(
                    context, adUnit.getDfpAdUnitId(),
                    adRequest,
                    new AdManagerInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            session.recordEvent(new GamRespondedWithError(loadAdError));
                            Logger.d("[Interstitial] Layout Interstitial event onAdFailedToLoad called: " + loadAdError);
                            DfpLoadAdError ex = new DfpLoadAdError(loadAdError);
                            if (!requestGravite(ex)) {
                                produceLoadFailEvent(ex);
                            }
                        }

                        @Override
                        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                            session.recordEvent(new GamRespondedSuccessfully());
                            // Stored before produceSuccessEvents so that isLoaded() is already
                            // true inside the listener's onAdLoaded; with no listener, the ad is
                            // shown at once.
                            adManagerInterstitialAd = interstitialAd;
                            Logger.d("[Interstitial] onAdLoaded (interstitial) has been called.");
                            produceSuccessEvents();
                            if (listener == null) {
                                show();
                            }
                        }
                    });
        }
    }

    @Override
    protected AdManagerAdRequest.Builder getLocalAdRequestBuilder() {
        try {
            // With no listener, a plain builder is used. A listener exception is saved before
            // rethrowing so handleExceptions can recognise it.
            if (listener == null) {
                return new AdManagerAdRequest.Builder();
            }
            return listener.onAdRequestBuild();
        } catch (RuntimeException e) {
            callBackException = e;
            throw e;
        }
    }

    private void handleExceptions(Exception e) {
        // When backfill serves the ad, success has already been reported, so no error is logged or
        // sent.
        if (requestGravite(e)) {
            return;
        }
        Logger.e("[Interstitial] Error caught", e);
        if (session != null) {
            session.recordEvent(new UnexpectedErrorHappenDuringAdLoading(e));
            sessionStop();
        }

        // A listener's own exception is rethrown as is, and the listener is not told about it
        // through onAdFailedToLoad.
        if ((callBackException != null) && (callBackException.equals(e))) {
            throw callBackException;
        }
        MelsalixException ex;
        if (e instanceof MelsalixException) {
            ex = (MelsalixException) e;
        } else {
            // Only exceptions that are not MelsalixException are wrapped and sent to the remote
            // error reporter. SDK exceptions go to the listener as they are.
            ex = new UnexpectedRuntimeException(e);
            HttpExceptionReporter exceptionReporter = new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey());
            exceptionReporter.report(e);
        }
        produceLoadFailEvent(ex);
    }

    private void produceLoadFailEvent(MelsalixException ex) {
        // The flag is cleared before the listener runs, so the listener may call load() again from
        // inside onAdFailedToLoad.
        loadingInProgress = false;
        sessionStop();
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(this,ex);
            } catch (RuntimeException e) {
                callBackException = e;
                throw e;
            }
        }
    }

    /**
     * Called for both Ad Manager success and backfill success, so the listener sees one onAdLoaded
     * either way.
     */
    private void produceSuccessEvents() {
        loadingInProgress = false;
        sessionStop();
        if (listener != null) {
            try {
                listener.onAdLoaded(this);
            } catch (RuntimeException e) {
                callBackException = e;
                throw e;
            }
        }
    }

    private void useAdsSoundSettingFrom(MelsalixConfig config) {
        AdsSoundSettingStates adsSoundSetting = config.getAdsSoundSetting();
        // RESPECT_USER_SOUND_SETTING leaves the app-wide mute state untouched; MUTE sets it to
        // muted, and any other state sets it to unmuted.
        if (adsSoundSetting != AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING) {
            MobileAds.setAppMuted(adsSoundSetting == AdsSoundSettingStates.MUTE);
        }
    }
}
