/*
 * Sends an ad request's content URL, together with the device advertising ID, to the AdEx endpoint
 * from `Configuration`, working on a background task. A send happens only when the URL is
 * non-empty, the consent evaluator allows it, and the advertising info was found with ad tracking
 * not limited. Advertising-ID lookup failures are logged and turned into null, which suppresses
 * the send; only unexpected exception types are also reported remotely.
 */
package com.melsalix.adIntegration.AdexConditionalAdapter;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.RemoteReporting.ExceptionReporter;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.valrevik.ads.adex.HttpAdexRequest;

import java.io.IOException;

public class HttpAdexConditionalAdapter {

    private final AdexConsentEvaluator adexConsentEvaluator;
    private final HttpAdexRequest httpAdexConnector;
    private final Context context;
    private final ExceptionReporter reporter = new HttpExceptionReporter(Configuration.getErrorReporterUrl(),
            Configuration.getErrorReporterApiKey());

    /**
     * @param adexConsentEvaluator the evaluator to decide when we can send the data to AdEx.
     */
    public HttpAdexConditionalAdapter(Context context, AdexConsentEvaluator adexConsentEvaluator) {
        this.adexConsentEvaluator = adexConsentEvaluator;
        httpAdexConnector = new HttpAdexRequest(Configuration.getAdexUrl());
        this.context = context;
    }

    /**
     * send content url to AdEx
     */
    public void sendContentUrl(AdManagerAdRequest adRequest) {

        // The advertising-ID lookup blocks and may not run on the main thread, so all the checks
        // and the send run inside this task.
        AsyncTask.execute(() -> {

            String contentUrl = adRequest.getContentUrl();
            AdvertisingIdClient.Info adInfo = getAdInfo();
            boolean isContentUrlValid = contentUrl != null && !contentUrl.isEmpty();
            // A failed lookup yields null, which counts as tracking disabled, so `adInfo.getId()`
            // below is only reached with non-null info.
            boolean isTrackingEnabled = (adInfo != null) && !adInfo.isLimitAdTrackingEnabled();

            // Short-circuit order: an empty URL such as "" skips both the consent check and the
            // send.
            if (isContentUrlValid && adexConsentEvaluator.canWeSendToTheAdex() && isTrackingEnabled) {
                httpAdexConnector.send(contentUrl, adInfo.getId());
            }

        });

    }

    private AdvertisingIdClient.Info getAdInfo() {
        try {
            // The application context is passed to the lookup rather than the stored context
            // itself.
            return AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (IOException e) {
            Logger.e("[HttpAdexConditionalAdapter] IOException is thrown while get ad information ", e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Logger.e("[HttpAdexConditionalAdapter] GooglePlayServicesNotAvailableException is thrown while get ad information ", e);
        } catch (Exception e) {
            // Report unknown exceptions remotely
            Logger.e("[HttpAdexConditionalAdapter] Exception is thrown while get ad information ", e);
            // Only this catch-all branch reports remotely; the two expected failures above are
            // just logged.
            reporter.report(e);
        }
        // Every failure path falls through to here, so callers get null instead of an exception.
        return null;
    }
}
