// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring): measures the
// time from its start to stop() and writes it to the Android log under tag "FirebasePerformance".
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final long startTime;

    public Trace(String name) {
        this.name = name;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.i(TAG, "Trace " + name + ": " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
