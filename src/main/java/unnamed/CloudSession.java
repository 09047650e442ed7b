package unnamed;

import kotlinx.serialization.json.Json;

/**
 * The stored LorviRix Cloud sign-in: the client key and the account last reported for it, both
 * kept in the app's preferences. Nothing here grants access; it only reads what was stored.
 */
public final class CloudSession {
    public final AppSettings settings;

    public CloudSession(AppSettings settings) {
        settings.getClass();
        this.settings = settings;
    }

    /** The stored client key, trimmed; null when none or blank. */
    public final String getClientKey() {
        String key = this.settings.prefs.getString("pt_cloud_client_key", null);
        if (key == null) {
            return null;
        }
        String trimmed = key.trim();
        if (trimmed.length() == 0) {
            return null;
        }
        return trimmed;
    }

    public final boolean isConfigured() {
        return getClientKey() != null;
    }

    /** Signed in: the server gave this device a client key. */
    public final boolean isSignedIn() {
        return isConfigured();
    }

    /** True when no account is stored. */
    public final boolean isEmpty() {
        return !this.settings.prefs.contains("pt_cloud_account");
    }

    /** The stored account, or null when none is stored or it cannot be read. */
    public final PtCloudAccount getAccount() {
        String json = this.settings.prefs.getString("pt_cloud_account", null);
        if (json == null) {
            return null;
        }
        try {
            return (PtCloudAccount) Json.Default.decodeFromString(PtCloudAccountSerializer.INSTANCE, json);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Cloud translation is set up on this device: signed in with a key. */
    public final boolean isEnabled() {
        return isSignedIn();
    }

    /** The stored account, read for its trial or membership status. */
    public final PtCloudAccount trial() {
        return getAccount();
    }

    public final PtCloudAccount account() {
        return getAccount();
    }

    public final boolean hasAccount() {
        return getAccount() != null;
    }

    /** Signed in with a key, and the stored account is active. */
    public final boolean isActive() {
        PtCloudAccount account = getAccount();
        return isConfigured() && account != null && account.active;
    }

    /** Reads the stored account again. */
    public final PtCloudAccount load() {
        return getAccount();
    }
}
