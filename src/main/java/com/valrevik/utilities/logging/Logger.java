package com.valrevik.utilities.logging;

import timber.log.Timber;

/**
 * Log calls of the ad code, handed to Timber under one tag. Nothing is written until a tree is
 * planted (logging.timber.DebugTree or ReleaseTree).
 */
public final class Logger {
    private static final String TAG = "Melsalix";

    private Logger() {
    }

    public static void d(String message) {
        Timber.tag(TAG).d(message);
    }

    public static void i(String message) {
        Timber.tag(TAG).i(message);
    }

    public static void e(String message) {
        Timber.tag(TAG).e(message);
    }

    public static void e(String message, Throwable t) {
        Timber.tag(TAG).e(t, message);
    }
}
