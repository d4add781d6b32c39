package com.melsalix.adIntegration.AdexConditionalAdapter;

import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver;

/**
 * The content URL and advertising id may go to The ADEX (IAB vendor 44) only when the stored TCF
 * consent allows that vendor to store and access information on the device (purpose 1) and to
 * build a personalised ads profile (purpose 3).
 */
public class AdexGdprConsentEvaluator implements AdexConsentEvaluator {
    private static final int ADEX_VENDOR_ID = 44;
    private static final int[] ADEX_PURPOSES = {1, 3};

    private final IabPublisherRestrictionResolver restrictionResolver;

    public AdexGdprConsentEvaluator(IabPublisherRestrictionResolver restrictionResolver) {
        this.restrictionResolver = restrictionResolver;
    }

    @Override
    public boolean canWeSendToTheAdex() {
        for (int purposeId : ADEX_PURPOSES) {
            if (!restrictionResolver.isPurposeAllowedForVendor(purposeId, ADEX_VENDOR_ID)) {
                return false;
            }
        }
        return true;
    }
}
