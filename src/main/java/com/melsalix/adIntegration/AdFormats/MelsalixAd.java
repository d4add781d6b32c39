package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ReportingSession.BidderRecognizer;
import com.melsalix.adIntegration.ReportingSession.Events.AdViewPrepared;
import com.melsalix.adIntegration.ReportingSession.Events.BidderResponded;
import com.melsalix.adIntegration.ReportingSession.Session;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.exceptions.ContextException;
import com.melsalix.androidpromise.Promise;
import com.valrevik.ads.sdks.ISdkAdapter;
import com.valrevik.ads.sdks.SdkAdapterPromises;
import com.valrevik.ads.sdks.SdkResult;
import com.valrevik.plugins.backfill.error.DirectCallToGravite;
import com.valrevik.utilities.logging.Logger;

/**
 * What the ad formats share: the steps of their load chains (session, ad unit, bidding) and the
 * state a load leaves behind.
 */
public abstract class MelsalixAd {
    protected final Context context;

    protected MelsalixAdUnit adUnit;

    protected Session session;

    protected AdSourceInfo source;

    protected ISdkAdapter prebidSdkAdapter;

    public MelsalixAd(Context context) {
        this.context = context;
    }

    /**
     * Full-screen formats are shown over an Activity.
     */
    protected void validateContext() throws ContextException {
        if (!(context instanceof Activity)) {
            throw new ContextException("The ad needs an Activity as its context, not " + context);
        }
    }

    protected ConfigurationManager createConfigurationManager() {
        return new ConfigurationManager(context);
    }

    /**
     * Starts a new session for this load; the ad source is Ad Manager until a backfill serves it.
     */
    protected Promise<Void> prepareSession(SessionAdType adType) {
        session = new Session(adType);
        source = AdSourceInfo.AD_MANAGER;
        return new Promise<>(promise -> promise.resolve());
    }

    protected void sessionStart() {
        session.start();
    }

    protected Promise<Void> prepareSdkManager() {
        return SdkAdapterPromises.prepare(prebidSdkAdapter);
    }

    protected void saveAdUnit(MelsalixAdUnit adUnit) {
        this.adUnit = adUnit;
        session.setAdUnit(adUnit);
    }

    protected void recordAdViewPreparedEvent() {
        session.recordEvent(new AdViewPrepared());
    }

    /**
     * Asks the bidding adapter for a bid. A failed bid becomes a null entry, so the ad is still
     * requested without it.
     */
    protected Promise<SdkResult[]> getBid() throws DirectCallToGravite {
        String bidderName = BidderRecognizer.getBidderName(prebidSdkAdapter);
        return new Promise<>(promise -> SdkAdapterPromises.getBid(prebidSdkAdapter, adUnit)
                .then((SdkResult result) -> {
                    session.recordEvent(new BidderResponded(bidderName, result));
                    promise.resolve(new SdkResult[]{result});
                })
                .fail(e -> {
                    Logger.e("[Bidding] " + bidderName + " failed to bid", e);
                    session.recordEvent(new BidderResponded(bidderName, null));
                    promise.resolve(new SdkResult[]{null});
                }));
    }

    /**
     * May run several times for one load; only the first stops the session.
     */
    protected void sessionStop() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * @return true when a backfill network served the ad instead; formats without a backfill
     * return false.
     */
    protected boolean requestGravite(Exception ex) {
        return false;
    }

    protected abstract AdManagerAdRequest.Builder getLocalAdRequestBuilder();

    public AdSourceInfo getAdSource() {
        return source;
    }
}
