package com.melsalix.adIntegration.IabConsentResolver;

import com.valrevik.ads.consent.IConsentReader;

/**
 * Decides whether a vendor may process data for a purpose, with the publisher's restriction for
 * that purpose and vendor (IABTCF_PublisherRestrictions{purpose}, one character per vendor id):
 * '0' not allowed, '1' consent required, '2' legitimate interest required. Without a
 * restriction the vendor needs consent.
 */
public class IabPublisherRestrictionResolver {
    private static final char NOT_ALLOWED = '0';
    private static final char REQUIRE_LEGITIMATE_INTEREST = '2';

    private final IConsentReader consentReader;
    private final IabConsentEvaluator consentEvaluator;

    public IabPublisherRestrictionResolver(IConsentReader consentReader, IabConsentEvaluator consentEvaluator) {
        this.consentReader = consentReader;
        this.consentEvaluator = consentEvaluator;
    }

    public boolean isPurposeAllowedForVendor(int purposeId, int vendorId) {
        String restrictions = consentReader.getPublisherRestrictionsFor(purposeId);
        char restriction = vendorId <= restrictions.length() ? restrictions.charAt(vendorId - 1) : ' ';
        if (restriction == NOT_ALLOWED) {
            return false;
        }
        if (restriction == REQUIRE_LEGITIMATE_INTEREST) {
            return consentEvaluator.hasPurposeLegitimateInterest(purposeId)
                    && consentEvaluator.hasVendorLegitimateInterest(vendorId);
        }
        return consentEvaluator.hasPurposeConsent(purposeId) && consentEvaluator.hasVendorConsent(vendorId);
    }
}
