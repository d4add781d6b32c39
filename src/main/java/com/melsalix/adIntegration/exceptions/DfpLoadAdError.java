package com.melsalix.adIntegration.exceptions;

import com.google.android.gms.ads.LoadAdError;

/**
 * Ad Manager answered the request with an error.
 */
public class DfpLoadAdError extends MelsalixException {
    public DfpLoadAdError(LoadAdError loadAdError) {
        super("Ad Manager failed to load the ad: " + loadAdError);
    }
}
