// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring), which
// needs FirebaseApp and Google's servers. Traces are timed on the device and written to the log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    public static Trace startTrace(String traceName) {
        return new Trace(traceName);
    }
}
