package app.util.settings;

import api.model.request.GdprConsentStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings that the SDK's caller gives: its app key, the user's consent and, per app key,
 * whether ads may be personalized.
 */
public final class MediationSettings {

    public static final MediationSettings instance = new MediationSettings();

    public String appKey = null;
    public GdprConsentStatus consentStatus = null;
    public final Map<String, Boolean> personalization = new HashMap<>();

    public static MediationSettings getInstance() {
        return instance;
    }

    public final boolean getPersonalization(String appKey) {
        return Boolean.TRUE.equals(personalization.get(appKey));
    }
}
