package com.melsalix.adIntegration;

/**
 * Addresses of the services the ad code talks to, and the application name set through
 * Melsalix.setApplicationName.
 */
public final class Configuration {
    private static final String CONFIGURATION_URL = "https://adconfig.example/api/v1/config?platform=android&app=";
    private static final String ERROR_REPORTER_URL = "https://adreports.example/api/v1/errors";
    private static final String ERROR_REPORTER_API_KEY = "melsalix-android-reporter";
    private static final String ADEX_URL = "https://adex.example/collector/v1/ifa/c/285/t/6658/request";

    private static String appName;

    private Configuration() {
    }

    static void setAppName(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * The remote ad configuration of this application (slots to ad units, sound setting).
     */
    public static String getConfigurationUrl() {
        return CONFIGURATION_URL + appName;
    }

    public static String getErrorReporterUrl() {
        return ERROR_REPORTER_URL;
    }

    public static String getErrorReporterApiKey() {
        return ERROR_REPORTER_API_KEY;
    }

    public static String getAdexUrl() {
        return ADEX_URL;
    }
}
