/*
 * Drives the CMP for the GDPR campaign. Each call to collect or showPrivacyManager builds a fresh
 * consent library for the given language, bound to the activity and to one shared client. That
 * client forwards the CMP's UI, action and consent callbacks to the listener. The action returned
 * by the listener's onAction goes back to the CMP as the one to apply.
 */
package com.melsalix.adIntegration

import android.app.Activity
import android.view.View
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder
import com.sourcepoint.cmplibrary.creation.makeConsentLib
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

/**
 * GDPR consent through the Sourcepoint CMP: collect shows the consent message when no consent is
 * stored yet, showPrivacyManager lets the user change it. The CMP's callbacks go to the listener.
 */
class MelsalixConsent(private val activity: Activity, private val listener: MelsalixConsentListener) {

    /**
     * There is one client per instance, and every library built by consentLib reuses it.
     */
    private val spClient = object : SpClient {
        override fun onUIReady(view: View) = listener.OnConsentUIReady(view)

        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction =
            listener.onAction(view, consentAction)

        override fun onUIFinished(view: View) = listener.OnConsentUIFinished(view)

        override fun onConsentReady(consent: SPConsents) = listener.OnConsentReady(consent)
    }

    fun collect(messageLanguage: MessageLanguage) {
        consentLib(messageLanguage).loadMessage()
    }

    fun showPrivacyManager(messageLanguage: MessageLanguage) {
        consentLib(messageLanguage).loadPrivacyManager(PRIVACY_MANAGER_ID, CampaignType.GDPR)
    }

    /**
     * A library is built anew on each call, so the language may differ from call to call and no
     * library is kept between calls.
     */
    private fun consentLib(messageLanguage: MessageLanguage): SpConsentLib = makeConsentLib(
        spConfig = SpConfigDataBuilder()
            .addMessageLanguage(messageLanguage)
            .addCampaign(CampaignType.GDPR)
            .build(),
        activity = activity,
        spClient = spClient
    )

    private companion object {
        const val PRIVACY_MANAGER_ID = "gdpr"
    }
}
