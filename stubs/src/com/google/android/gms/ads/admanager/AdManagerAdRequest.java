/*
 * Stand-in for the Google Mobile Ads / Ad Manager SDK (play-services-ads; its public API is not
 * served here): only the members the app and its ad code call. No ad network is asked: every
 * request for a valid ad unit is served a plain placeholder ad.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public class AdManagerAdRequest {
    private final String contentUrl;
    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        contentUrl = builder.contentUrl;
        customTargeting = new Bundle(builder.customTargeting);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        private String contentUrl;
        private final Bundle customTargeting = new Bundle();

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
