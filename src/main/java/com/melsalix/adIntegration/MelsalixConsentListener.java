package com.melsalix.adIntegration;

import android.view.View;

import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

/**
 * Hears the consent flow of MelsalixConsent. The listener places the consent view on screen
 * (OnConsentUIReady) and takes it away (OnConsentUIFinished); OnConsentReady follows every
 * collected or already stored consent.
 */
public interface MelsalixConsentListener {
    ConsentAction onAction(View consentView, ConsentAction consentAction);

    void OnConsentUIReady(View consentView);

    void OnConsentUIFinished(View consentView);

    void OnConsentReady(SPConsents consents);

    void OnError(Throwable throwable);
}
