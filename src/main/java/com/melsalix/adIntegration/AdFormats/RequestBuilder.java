/*
 * Adds key-values as custom targeting to the publisher's own builder: the ad unit's at
 * construction, then each adapter's through addKeyValuesFromAdapter. build then returns one
 * request that carries all of them. The publisher's builder is changed in place.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;

import java.util.Map;

/**
 * The publisher's Ad Manager request with the ad unit's key-values and the bidders' key-values
 * added to its custom targeting.
 */
public class RequestBuilder {
    private final AdManagerAdRequest.Builder publisherBuilder;

    public RequestBuilder(AdManagerAdRequest.Builder publisherBuilder, MelsalixAdUnit adUnit) {
        this.publisherBuilder = publisherBuilder;
        addKeyValues(adUnit.getKeyValues());
    }

    public void addKeyValuesFromAdapter(Map<String, String> keyValues) {
        addKeyValues(keyValues);
    }

    public AdManagerAdRequest build() {
        return publisherBuilder.build();
    }

    /**
     * The map must not be null, because entrySet is called on it. An empty map adds nothing.
     */
    private void addKeyValues(Map<String, String> keyValues) {
        for (Map.Entry<String, String> keyValue : keyValues.entrySet()) {
            publisherBuilder.addCustomTargeting(keyValue.getKey(), keyValue.getValue());
        }
    }
}
