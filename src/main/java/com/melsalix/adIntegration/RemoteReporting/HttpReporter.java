/*
 * Posts a JSON report string to a fixed URL with an API key header and returns a Promise that
 * settles once the server answers. Subclasses pass their serialized payload to report and can use
 * getAppName and getOS to fill report fields. A network IOException or a non-2xx status rejects
 * the promise, and a 2xx status resolves it with null.
 */
package com.melsalix.adIntegration.RemoteReporting;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpReporter {
    private final String reportingUrl;
    private final String apiKey;
    private final OkHttpClient client;

    public HttpReporter(String reportingUrl, String apiKey) {
        this.client = new OkHttpClient();
        this.reportingUrl = reportingUrl;
        this.apiKey = apiKey;
    }

    protected Promise<Void> report(String reportData) {
        return new Promise<>((promise) -> {
            // Built inside the promise body so that resolve and reject run on the main thread,
            // even though OkHttp calls back on its own worker thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(reportData, JSON);

            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(reportingUrl)
                    .post(body)
                    .addHeader("X-API-Key", apiKey)
                    .build();

            Call call = client.newCall(request);

            // Enqueuing through the Firebase wrapper sends the request asynchronously while
            // recording network metrics, so report returns before any response arrives.
            FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> {
                        Logger.e("[HttpReporter] IOException is thrown while reporting", e);
                        promise.reject(e);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    mainHandler.post(() -> {
                        handleResponse(promise, response);
                    });
                    // The body is never read, so it is closed here on the worker thread;
                    // handleResponse reads only the status.
                    response.close();
                }
            });
        });
    }

    protected String getAppName() {
        return Configuration.getAppName();
    }

    protected String getOS() {
        // On a device running Android 13 this gives "Android 13(SDK 33)", with no space before the
        // parenthesis.
        return "Android "+ Build.VERSION.RELEASE + "(SDK " + Build.VERSION.SDK_INT + ")";
    }

    private void handleResponse(Promise<Void> promise, Response response) {
        // Only codes 200–299 resolve, so a 404 rejects with a MelsalixException that carries the
        // code.
        if (response.isSuccessful()) {
            promise.resolve(null);
        } else {
            Logger.e("[HttpReporter] Server returns error: " + response.code());
            promise.reject(new MelsalixException("Report server returns with code: " + response.code()));
        }
    }
}
