/*
 * Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served here):
 * only the members the app and its consent code call. Its consent message and privacy manager are
 * plain views built here, for the GDPR campaign alone; an answer is stored on the device as the IAB
 * TCF keys (IABTCF_*) in the default shared preferences, as a TCF CMP stores it.
 */
package com.sourcepoint.cmplibrary.model

enum class MessageLanguage(val value: String) {
    ENGLISH("EN"),
    GERMAN("DE")
}
