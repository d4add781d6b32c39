/*
 * Loads one banner through a chain of promise steps: open a banner session, look up the slot's ad
 * unit, build the request, ask the Prebid adapter for a bid, then create and load an Ad Manager
 * view. Each step reads fields that earlier steps set, such as adUnit and requestBuilder, so the
 * order matters. Every load outcome (Ad Manager success, Ad Manager error or a rejected step)
 * records an event, stops the session and reaches the listener.
 */
package com.melsalix.adIntegration.AdFormats;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.AdexConditionalAdapter.AdexGdprConsentEvaluator;
import com.melsalix.adIntegration.AdexConditionalAdapter.HttpAdexConditionalAdapter;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.IabConsentResolver.IabConsentEvaluator;
import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ReportingSession.Events.GamRequested;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedSuccessfully;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedWithError;
import com.melsalix.adIntegration.ReportingSession.Events.UnexpectedErrorHappenDuringAdLoading;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.androidpromise.Promise;
import com.valrevik.ads.consent.ConsentReader_IAB;
import com.valrevik.ads.debugInfo.IDebugInfo;
import com.valrevik.ads.sdks.SdkResult;
import com.valrevik.ads.sdks.prebid.PrebidSdkAdapter;
import com.valrevik.utilities.logging.Logger;

/**
 * Banner loaded through the session, configuration and bidding chain into an Ad Manager view in
 * the slot's sizes; as for the interstitial, the request's content URL goes to AdEx when consent
 * allows. One instance loads one banner.
 */
public class MelsalixBannerAd extends MelsalixAd implements MelsalixBannerAdView {
    private final ConfigurationManager configurationManager;
    private String publisherSlotName;
    private MelsalixBannerAdListener listener;
    private RequestBuilder requestBuilder;
    private AdManagerAdView adManagerAdView;
    private final HttpAdexConditionalAdapter adexConditionalAdapter;

    public MelsalixBannerAd(Context context) {
        super(context);
        // The manager keeps the application context and caches the configuration in shared
        // preferences, so every ad format reads the same cached copy.
        configurationManager = createConfigurationManager();
        prebidSdkAdapter = new PrebidSdkAdapter();
        ConsentReader_IAB consentReader = new ConsentReader_IAB(context);
        // Consent chain: the AdEx evaluator asks the restriction resolver, which falls back to the
        // IAB evaluator, and both read the same stored consent.
        adexConditionalAdapter = new HttpAdexConditionalAdapter(context, new AdexGdprConsentEvaluator(
                new IabPublisherRestrictionResolver(consentReader, new IabConsentEvaluator(consentReader))));
    }

    /**
     * These are stored before the chain starts because getAdUnit and getLocalAdRequestBuilder read
     * them later. A second load on the same instance overwrites both.
     */
    public void load(String publisherSlotName, MelsalixBannerAdListener listener) {
        this.listener = listener;
        this.publisherSlotName = publisherSlotName;

        // A rejection from any step skips to handleExceptions. A failed bid does not reject,
        // because getBid resolves with a null entry instead.
        this.prepareSession(SessionAdType.BANNER)
                .then(this::sessionStart)
                .then(this::getAdUnit)
                .then(this::saveAdUnit)
                .then(this::prepareRequestBuilder)
                .then(this::recordAdViewPreparedEvent)
                .then(this::getBid)
                .then(this::callDfp)
                .fail(this::handleExceptions);
    }

    protected Promise<MelsalixAdUnit> getAdUnit() {
        return configurationManager.getAdUnit(publisherSlotName);
    }

    @Override
    public AdManagerAdView getAdView() {
        return adManagerAdView;
    }

    @Override
    public IDebugInfo getDebugInfo() {
        return session;
    }

    /**
     * This must run after saveAdUnit, because the RequestBuilder constructor copies the unit's
     * key-values into the publisher's builder straight away.
     */
    private void prepareRequestBuilder() {
        requestBuilder = new RequestBuilder(getLocalAdRequestBuilder(), adUnit);
    }

    /**
     * Ad Manager is requested even when no bid came back. A null entry from a failed bid adds no
     * targeting.
     */
    private void callDfp(SdkResult[] sdkResults) {
        session.recordEvent(new GamRequested());
        for (SdkResult result : sdkResults) {
            if (result != null) {
                requestBuilder.addKeyValuesFromAdapter(result.keyValues);
            }
        }
        // A new view is made for each load, so getAdView returns null until the chain reaches this
        // step.
        adManagerAdView = new AdManagerAdView(context);
        adManagerAdView.setAdUnitId(adUnit.getDfpAdUnitId());
        adManagerAdView.setAdSizes(adUnit.getSizes().toArray(new AdSize[0]));
        adManagerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                session.recordEvent(new GamRespondedSuccessfully());
                // The session stops once the load is settled. Impressions, clicks, opens and
                // closes that come later go only to the listener.
                sessionStop();
                listener.onAdLoaded(MelsalixBannerAd.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                session.recordEvent(new GamRespondedWithError(loadAdError));
                sessionStop();
                // The SDK error is wrapped so that listeners always receive a MelsalixException,
                // as they do from handleExceptions.
                listener.onAdFailedToLoad(MelsalixBannerAd.this, new DfpLoadAdError(loadAdError));
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression(MelsalixBannerAd.this);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked(MelsalixBannerAd.this);
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened(MelsalixBannerAd.this);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed(MelsalixBannerAd.this);
            }
        });
        AdManagerAdRequest adRequest = requestBuilder.build();
        // The AdEx adapter gets the finished request before it loads, and the consent evaluator
        // decides there whether the content URL is sent.
        adexConditionalAdapter.sendContentUrl(adRequest);
        adManagerAdView.loadAd(adRequest);
    }

    @Override
    protected AdManagerAdRequest.Builder getLocalAdRequestBuilder() {
        // This is called from prepareRequestBuilder, so the listener must already be set. The
        // unit's key-values and the bidders' key-values are added to the builder it returns.
        return listener.onAdRequestBuild();
    }

    /**
     * As for the interstitial: errors the ad code did not expect are wrapped and reported.
     */
    private void handleExceptions(Exception e) {
        Logger.e("[Banner] Error caught", e);
        session.recordEvent(new UnexpectedErrorHappenDuringAdLoading(e));
        sessionStop();
        MelsalixException ex;
        // A MelsalixException, such as a slot missing from the configuration, passes through
        // unchanged. Any other exception is wrapped and also sent to the remote error reporter.
        if (e instanceof MelsalixException) {
            ex = (MelsalixException) e;
        } else {
            ex = new UnexpectedRuntimeException(e);
            new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey()).report(e);
        }
        listener.onAdFailedToLoad(this, ex);
    }
}
