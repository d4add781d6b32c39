/*
 * Builds a JSON error report from an exception, taking the app name and OS from HttpReporter, and
 * passes the string to the report(String) it inherits.
 */
package com.melsalix.adIntegration.RemoteReporting;

import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends an error as JSON: {"app_name", "os", "exception", "message", "stack_trace"}. The answer
 * is only logged.
 */
public class HttpExceptionReporter extends HttpReporter implements ExceptionReporter {

    public HttpExceptionReporter(String url, String apiKey) {
        super(url, apiKey);
    }

    @Override
    public void report(Exception exception) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("app_name", getAppName());
        report.put("os", getOS());
        // getName gives the fully qualified class, e.g. java.lang.IllegalStateException.
        report.put("exception", exception.getClass().getName());
        report.put("message", exception.getMessage());
        // The whole printed trace, causes included, as one string.
        report.put("stack_trace", Log.getStackTraceString(exception));
        report(new JSONObject(report).toString());
    }
}
