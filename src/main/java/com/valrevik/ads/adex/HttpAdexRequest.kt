/*
 * Sends one GET request to an ad-exchange endpoint carrying a content URL and an advertising ID,
 * then logs the outcome. sendAsync hands send to a background thread. send builds the URL through
 * buildRequest and createAdexUrl, runs it on the shared client through the Firebase performance
 * wrapper, and closes the response. Any exception is logged and not rethrown.
 */
package com.valrevik.ads.adex

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.valrevik.utilities.logging.Logger
import com.melsalix.adIntegration.Configuration
import com.melsalix.adIntegration.RemoteReporting.ExceptionReporter
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter
import java.util.concurrent.CompletableFuture
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class HttpAdexRequest(private val adexBaseUrl: String) {

    /**
     * One client is reused by every send, so its connection pool is shared across requests.
     */
    private val client : OkHttpClient = OkHttpClient()
    private val reporter: ExceptionReporter = HttpExceptionReporter(
        Configuration.getErrorReporterUrl(),
        Configuration.getErrorReporterApiKey()
    )

    fun send(contentUrl: String, aaid: String) {
        try {
            val request = buildRequest(contentUrl, aaid)
            // This blocks the calling thread until a response arrives, and network errors land in
            // the catch below.
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            val responseData: ResponseBody? = response.body

            // isSuccessful covers only 2xx statuses, so a 404, for example, takes the error
            // branch.
            if (response.isSuccessful) {
                Logger.d("[HttpAdexRequest] Sent data successfully")
            } else {
                if (responseData != null) {
                    // string() reads the whole body, and the body can be read only once.
                    Logger.e("[HttpAdexRequest] failed to send data - ${response.message}\n${responseData.string()}")
                } else {
                    Logger.e("[HttpAdexRequest] failed to fetch data - ${response.message}")
                }
            }
            response.close()
        } catch(e: Exception) {
            Logger.e("[HttpAdexRequest] Failed to send the request", e)
        }
    }

    fun sendAsync(contentUrl: String, aaid: String) {
        // The returned future is discarded, so callers get no completion signal.
        CompletableFuture.runAsync { send(contentUrl, aaid) }
    }

    private fun buildRequest(contentUrl: String, aaid: String): Request {
        return Request.Builder()
            .url(createAdexUrl(contentUrl, aaid))
            .build()
    }

    private fun createAdexUrl(contentUrl: String, aaid: String): HttpUrl {
        // The base URL is Configuration.getAdexUrl(), a well-formed constant, so the parse never
        // yields null here.
        val httpUrlBuilder = adexBaseUrl.toHttpUrlOrNull()!!.newBuilder()
        // Key-values are passed as a JSON object in the "kv" parameter
        val kv = JSONObject()

        // The content URL becomes a JSON string value, so JSONObject escapes any quotes inside it.
        kv.put("valrevik_contenturl", contentUrl)

        // The builder percent-encodes the JSON, for example {"valrevik_contenturl":"…"}, so quotes
        // and braces are safe in the query.
        httpUrlBuilder.addQueryParameter("kv", kv.toString())
        httpUrlBuilder.addQueryParameter("ifa", aaid)
        httpUrlBuilder.addQueryParameter("ifa_type", "aaid")
        return httpUrlBuilder.build()
    }
}
