/*
 * Holds one publisher slot's ad unit as ConfigurationManager.toAdUnit parses it: the Ad Manager
 * unit id, the interstitial flag, accepted sizes, Prebid config id and fixed targeting. The list
 * and the map are stored as they are passed in.
 */
package com.melsalix.adIntegration.AdUnit;

import com.google.android.gms.ads.AdSize;
import com.valrevik.ads.objects.AdUnit;

import java.util.List;
import java.util.Map;

/**
 * A publisher slot's ad unit, as the ad configuration gives it.
 */
public class MelsalixAdUnit implements AdUnit {
    private final String publisherSlotName;
    private final String dfpAdUnitId;
    private final boolean interstitial;
    /**
     * The list is empty when the configuration gives no sizes, and the banner still passes it to
     * its view unchanged.
     */
    private final List<AdSize> sizes;
    private final String prebidConfigId;
    /**
     * RequestBuilder adds these to the request's custom targeting before any bidder key-values.
     */
    private final Map<String, String> keyValues;

    public MelsalixAdUnit(String publisherSlotName, String dfpAdUnitId, boolean interstitial, List<AdSize> sizes,
                          String prebidConfigId, Map<String, String> keyValues) {
        this.publisherSlotName = publisherSlotName;
        this.dfpAdUnitId = dfpAdUnitId;
        this.interstitial = interstitial;
        this.sizes = sizes;
        this.prebidConfigId = prebidConfigId;
        this.keyValues = keyValues;
    }

    public String getPublisherSlotName() {
        return publisherSlotName;
    }

    public String getDfpAdUnitId() {
        return dfpAdUnitId;
    }

    @Override
    public boolean isInterstitial() {
        return interstitial;
    }

    @Override
    public List<AdSize> getSizes() {
        return sizes;
    }

    @Override
    public String getPrebidConfigId() {
        return prebidConfigId;
    }

    /**
     * Targeting sent with every request of this ad unit.
     */
    public Map<String, String> getKeyValues() {
        return keyValues;
    }
}
