/*
 * Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served here):
 * only the members the app and its consent code call. Its consent message and privacy manager are
 * plain views built here, for the GDPR campaign alone; an answer is stored on the device as the IAB
 * TCF keys (IABTCF_*) in the default shared preferences, as a TCF CMP stores it.
 */
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

/**
 * loadMessage shows the consent message only while no answer is stored; loadPrivacyManager always
 * shows the privacy manager. The client gets the view in onUIReady, and once the user has
 * answered, onAction, onUIFinished and onConsentReady.
 */
class SpConsentLib internal constructor(
    private val spConfig: SpConfig,
    private val activity: Activity,
    private val spClient: SpClient
) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
    private val german = spConfig.messageLanguage == MessageLanguage.GERMAN

    fun loadMessage() {
        // No message is fetched from a server here: the local message appears only when the GDPR
        // campaign is configured and IABTCF_PurposeConsents is absent, and otherwise
        // onConsentReady is posted to the main looper with the stored answer, whereas in the
        // Sourcepoint library the message comes from its servers.
        if (CampaignType.GDPR !in spConfig.campaigns || preferences.contains(PURPOSE_CONSENTS)) {
            Handler(Looper.getMainLooper()).post { spClient.onConsentReady(storedConsents()) }
        } else {
            spClient.onUIReady(messageView())
        }
    }

    /**
     * pmId and campaignType are ignored in this stub, so the same locally built privacy manager is
     * shown whatever is passed, unlike the Sourcepoint library, which loads the privacy manager
     * that pmId names.
     */
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType) {
        spClient.onUIReady(privacyManagerView())
    }

    private fun messageView(): View {
        val view = page(
            text("We value your privacy", "Wir respektieren Ihre Privatsphäre", 20f),
            text(
                "We and our partners store and access information on your device and process personal data, " +
                    "such as unique identifiers, for personalised ads and content, ad and content measurement " +
                    "and audience research.",
                "Wir und unsere Partner speichern Informationen auf Ihrem Gerät und greifen darauf zu und " +
                    "verarbeiten personenbezogene Daten, z. B. eindeutige Kennungen, für personalisierte Anzeigen " +
                    "und Inhalte, Anzeigen- und Inhaltsmessung und Zielgruppenforschung.",
                14f
            )
        )
        view.addView(button("Accept all", "Alle akzeptieren") { answer(view, ActionType.ACCEPT_ALL, ALL_PURPOSES) })
        view.addView(button("Reject all", "Alle ablehnen") { answer(view, ActionType.REJECT_ALL, emptySet()) })
        view.addView(button("Settings", "Einstellungen") { answer(view, ActionType.SHOW_OPTIONS, emptySet()) })
        return view
    }

    private fun privacyManagerView(): View {
        val accepted = storedPurposes()
        val page = page(text("Privacy settings", "Datenschutz-Einstellungen", 20f))
        val boxes = PURPOSES.mapIndexed { index, name ->
            CheckBox(activity).apply {
                text = name
                isChecked = (index + 1) in accepted
                page.addView(this)
            }
        }
        val view = ScrollView(activity).apply {
            setBackgroundColor(Color.WHITE)
            addView(page)
        }
        page.addView(button("Accept all", "Alle akzeptieren") { answer(view, ActionType.ACCEPT_ALL, ALL_PURPOSES) })
        page.addView(button("Reject all", "Alle ablehnen") { answer(view, ActionType.REJECT_ALL, emptySet()) })
        page.addView(button("Save & exit", "Speichern & schließen") {
            answer(view, ActionType.SAVE_AND_EXIT, boxes.indices.filter { boxes[it].isChecked }.map { it + 1 }.toSet())
        })
        return view
    }

    /**
     * chosen: the purposes checked, for SAVE_AND_EXIT; ACCEPT_ALL and REJECT_ALL take all or none.
     */
    private fun answer(view: View, actionType: ActionType, chosen: Set<Int>) {
        val action = spClient.onAction(view, ConsentAction(actionType))
        spClient.onUIFinished(view)
        when (action.actionType) {
            ActionType.SHOW_OPTIONS -> spClient.onUIReady(privacyManagerView())
            ActionType.ACCEPT_ALL -> store(ALL_PURPOSES)
            ActionType.REJECT_ALL -> store(emptySet())
            ActionType.SAVE_AND_EXIT -> store(chosen)
        }
    }

    /**
     * Vendors of the vendor list get consent (and legitimate interest) when any purpose has it.
     */
    private fun store(purposes: Set<Int>) {
        val purposeBits = (1..PURPOSES.size).joinToString("") { if (it in purposes) "1" else "0" }
        // Vendor bits are all ones or all zeros for vendor ids 1 to 1000, with no choice per
        // vendor; for example, saving only purpose 1 still writes 1000 ones, unlike a TCF CMP,
        // which records each vendor's own consent.
        val vendorBits = (if (purposes.isEmpty()) "0" else "1").repeat(VENDOR_COUNT)
        preferences.edit()
            .putInt("IABTCF_gdprApplies", 1)
            .putString(PURPOSE_CONSENTS, purposeBits)
            .putString("IABTCF_PurposeLegitimateInterests", purposeBits)
            .putString("IABTCF_VendorConsents", vendorBits)
            .putString("IABTCF_VendorLegitimateInterests", vendorBits)
            .apply()
        spClient.onConsentReady(storedConsents())
    }

    private fun storedPurposes(): Set<Int> =
        preferences.getString(PURPOSE_CONSENTS, "")!!.withIndex().filter { it.value == '1' }.map { it.index + 1 }.toSet()

    private fun storedConsents() =
        SPConsents(if (CampaignType.GDPR in spConfig.campaigns) GDPRConsent(storedPurposes().sorted()) else null)

    private fun page(vararg views: View) = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        views.forEach { addView(it) }
    }

    private fun text(english: String, germanText: String, size: Float) = TextView(activity).apply {
        text = if (german) germanText else english
        textSize = size
        setTextColor(Color.BLACK)
    }

    private fun button(english: String, germanText: String, onClick: () -> Unit) = Button(activity).apply {
        text = if (german) germanText else english
        setOnClickListener { onClick() }
    }

    private companion object {
        const val PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        /**
         * The vendor ids 1..VENDOR_COUNT of the Global Vendor List.
         */
        const val VENDOR_COUNT = 1000
        val PURPOSES = listOf(
            "Store and/or access information on a device",
            "Use limited data to select advertising",
            "Create profiles for personalised advertising",
            "Use profiles to select personalised advertising",
            "Create profiles to personalise content",
            "Use profiles to select personalised content",
            "Measure advertising performance",
            "Measure content performance",
            "Understand audiences through statistics or combinations of data from different sources",
            "Develop and improve services",
            "Use limited data to select content"
        )
        val ALL_PURPOSES = (1..PURPOSES.size).toSet()
    }
}
