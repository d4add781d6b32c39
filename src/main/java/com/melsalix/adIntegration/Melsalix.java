package com.melsalix.adIntegration;

import android.content.Context;

import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;

/**
 * Entry point the application calls at start.
 */
public final class Melsalix {
    private Melsalix() {
    }

    public static void setApplicationName(Context context, String applicationName) {
        com.valrevik.ads.config.ConfigurationManager.getInstance().setApplicationContext(context.getApplicationContext());
        Configuration.setAppName(applicationName);
    }

    /**
     * The next ad load fetches the ad configuration again.
     */
    public static void clearConfigurationCache(Context context) {
        ConfigurationManager.clearCache(context);
    }
}
