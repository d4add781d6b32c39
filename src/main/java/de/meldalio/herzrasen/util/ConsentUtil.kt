/*
 * Shows the consent UI through MelsalixConsent and publishes acceptance. When the SDK reports
 * consent ready, a shared LiveData flag becomes true and the caller's callback fires; AdUtil
 * observes that flag before requesting ads. The SDK's consent view is attached full-size to the
 * activity's content view when ready and removed when finished.
 */
package de.meldalio.herzrasen.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.melsalix.adIntegration.MelsalixConsent
import com.melsalix.adIntegration.MelsalixConsentListener

class ConsentUtil {
    companion object {
        /**
         * Starts with no value, and only true is ever posted, so LiveData observers get nothing
         * until OnConsentReady. postValue delivers on the main thread later, so the direct
         * consentAccepted callback runs before observers see the value.
         */
        private val consentAcceptedData: MutableLiveData<Boolean> = MutableLiveData()
        internal val isConsentAccepted: LiveData<Boolean>
            get() = consentAcceptedData

        fun getConsent(activity: Activity, consentAccepted: (Boolean) -> Unit) =
            MelsalixConsent(activity, object : MelsalixConsentListener {
                override fun onAction(
                    consentView: View,
                    consentAction: ConsentAction
                ): ConsentAction {
                    // Returns the action unchanged, so the SDK proceeds with the user's choice.
                    return consentAction
                }

                override fun OnConsentUIReady(consentView: View) {
                    // Skips a view that is already attached, because addView throws for a child
                    // that has a parent.
                    if (consentView.parent == null) {
                        activity.findViewById<ViewGroup>(android.R.id.content).let {
                            consentView.updateBottomMarginWithInsets()
                            consentView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            consentView.bringToFront()
                            consentView.requestLayout()
                            it.addView(consentView)
                        }
                    }
                }

                override fun OnConsentUIFinished(consentView: View) {
                    activity.findViewById<ViewGroup>(android.R.id.content)
                        .removeView(consentView)
                }

                override fun OnConsentReady(consents: SPConsents?) {
                    consentAcceptedData.postValue(true)
                    consentAccepted(true)
                }

                override fun OnError(throwable: Throwable?) {

                }
            })

        fun getMessageLanguage(context: Context): MessageLanguage {
            val locale =
                context.resources.configuration.locales[0]
            // Compares the first locale's country code with MessageLanguage.GERMAN.value; any
            // other country yields ENGLISH.
            return if (locale.country == MessageLanguage.GERMAN.value) {
                MessageLanguage.GERMAN
            } else {
                MessageLanguage.ENGLISH
            }
        }
    }

}
