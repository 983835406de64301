package com.google.ads.consent;

/** Stand-in for the consent SDK's info-update listener. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);
}
