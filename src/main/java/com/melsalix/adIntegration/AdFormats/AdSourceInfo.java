/*
 * Carries the display name of the network that served an ad. AD_MANAGER is one shared instance,
 * and toString returns that same name.
 */
package com.melsalix.adIntegration.AdFormats;

/**
 * The network that served an ad.
 */
public class AdSourceInfo {
    public static final AdSourceInfo AD_MANAGER = new AdSourceInfo("Google Ad Manager");

    private final String name;

    public AdSourceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
