/*
 * Reads IAB TCF consent values that a consent manager stored in the app's default shared
 * preferences and returns each one as a string. Every public getter maps to a fixed key from the
 * companion object and goes through a private helper. The helper fetches the preferences again on
 * each call, so nothing is cached and calls can happen in any order. A missing key yields an empty
 * string.
 */
package com.valrevik.ads.consent

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Consent Reader compatible with IAB standard.
 */
class ConsentReader_IAB(private val applicationContext : Context) : IConsentReader {
    override fun getVendorConsents(): String {
        return getBinaryStringFromSharedPreferences(
            IABTCF_VendorConsents_KEY
        )
    }

    override fun getPurposeConsents(): String {
        return getBinaryStringFromSharedPreferences(
            IABTCF_PurposeConsents_KEY
        )
    }

    override fun getVendorLIConsents(): String {
        return getBinaryStringFromSharedPreferences(
            IABTCF_VendorLIConsents_KEY
        )
    }

    override fun getPurposeLIConsents(): String {
        return getBinaryStringFromSharedPreferences(
            IABTCF_PurposeLIConsents_KEY
        )
    }

    override fun getPublisherRestrictionsFor(purposeId: Int): String {
        return getPublisherRestrictionsFromSharedPreferences(purposeId)
    }

    /**
     * Not declared in IConsentReader, so callers need this concrete type; it reuses the bit-string
     * helper even though the value is the TC string.
     */
    fun getTCString(): String {
        return getBinaryStringFromSharedPreferences(
            IABTCF_TCString_KEY
        )
    }

    private fun getPublisherRestrictionsFromSharedPreferences(purposeId: Int): String {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString(getPurposeRestrictionKey(purposeId), "")!!
    }

    /**
     * getString throws ClassCastException if the key holds a non-string value.
     */
    private fun getBinaryStringFromSharedPreferences(keyName: String): String {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString(
                keyName,
                ""
            )!!
    }

    /**
     * For example, purpose 3 becomes IABTCF_PublisherRestrictions3, and a negative id puts a minus
     * sign into the key.
     */
    private fun getPurposeRestrictionKey(purposeId: Int): String {
        return IABTCF_PublisherRestrictionsKEY_Pattern.replace(
            IABTCF_PublisherRestrictionsId_ReplaceHolder,
            purposeId.toString()
        )
    }

    companion object {
        const val IABTCF_TCString_KEY = "IABTCF_TCString"
        const val IABTCF_PurposeConsents_KEY = "IABTCF_PurposeConsents"
        const val IABTCF_PurposeLIConsents_KEY = "IABTCF_PurposeLegitimateInterests"
        const val IABTCF_VendorConsents_KEY = "IABTCF_VendorConsents"
        const val IABTCF_VendorLIConsents_KEY = "IABTCF_VendorLegitimateInterests"
        const val IABTCF_PublisherRestrictionsKEY_Pattern = "IABTCF_PublisherRestrictions{ID}"
        const val IABTCF_PublisherRestrictionsId_ReplaceHolder = "{ID}"
    }
}
