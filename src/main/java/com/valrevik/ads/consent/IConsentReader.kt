package com.valrevik.ads.consent

/**
 * Reads consent data from shared preferences, encoded to binary string as specified in IAB documents.
 */
interface IConsentReader {
    /**
     * Retrieves a binary encoded string describing vendor consent received from consent manager.
     */
    fun getVendorConsents(): String

    /**
     * Retrieves a binary encoded string describing purpose consent received from consent manager.
     */
    fun getPurposeConsents(): String

    /**
     * Retrieves a binary encoded string describing vendor legitimate interest received from consent manager.
     */
    fun getVendorLIConsents(): String

    /**
     * Retrieves a binary encoded string describing purpose legitimate interest received from consent manager.
     */
    fun getPurposeLIConsents(): String

    /**
     * Retrieves a binary encoded string describing publisher restriction received from consent manager.
     *
     * @param purposeId id number of requested purpose.
     */
    fun getPublisherRestrictionsFor(purposeId: Int): String
}
