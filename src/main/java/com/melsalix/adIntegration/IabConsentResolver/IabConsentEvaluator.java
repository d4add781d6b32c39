package com.melsalix.adIntegration.IabConsentResolver;

import com.valrevik.ads.consent.IConsentReader;

/**
 * Reads the TCF bit strings, where the character at position id - 1 is '1' when purpose or vendor
 * id has consent (or legitimate interest). A position past the end counts as no.
 */
public class IabConsentEvaluator {
    private final IConsentReader consentReader;

    public IabConsentEvaluator(IConsentReader consentReader) {
        this.consentReader = consentReader;
    }

    public boolean hasPurposeConsent(int purposeId) {
        return isSet(consentReader.getPurposeConsents(), purposeId);
    }

    public boolean hasPurposeLegitimateInterest(int purposeId) {
        return isSet(consentReader.getPurposeLIConsents(), purposeId);
    }

    public boolean hasVendorConsent(int vendorId) {
        return isSet(consentReader.getVendorConsents(), vendorId);
    }

    public boolean hasVendorLegitimateInterest(int vendorId) {
        return isSet(consentReader.getVendorLIConsents(), vendorId);
    }

    private static boolean isSet(String bits, int id) {
        return id >= 1 && id <= bits.length() && bits.charAt(id - 1) == '1';
    }
}
