package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/**
 * As a HomeAction (INSTANCE): the ready home screen on a single screen shows Settings only, with
 * the bottom bar hidden. Also keeps the translation failures of the online services
 * (failurePrefs, one entry or more per service id, keyed by the id), set up by the application.
 */
public final class ContextChecks implements HomeAction {
    public static final ContextChecks INSTANCE = new ContextChecks();
    public static Context appContext;
    public static SharedPreferences failurePrefs;
    public static CoroutineScope scope;

    /**
     * The language's pack is installed and complete.
     */
    public static boolean isLanguagePackInstalled(Context context, Category2 language) {
        return SuspendHelper.isSourceInstalled(context, language);
    }

    /**
     * The target-language pack (definitions) of the tag is installed.
     */
    public static boolean isInstalled(Context context, String languageTag) {
        return SuspendHelper.isTargetPackInstalled(context, languageTag);
    }

    /**
     * The language's pack is installed, as the Korean repository asks it.
     */
    public static boolean isAvailable(Context context, Category2 language) {
        return SuspendHelper.isSourceInstalled(context, language);
    }

    /**
     * The language can become the source language at once: its pack is on the device.
     */
    public static boolean canSelectLanguage(Context context, Category2 language) {
        return SuspendHelper.isSourceInstalled(context, language);
    }

    /**
     * Makes the language the source language.
     */
    public static void selectLanguage(Context context, Category2 language) {
        new AnkiDeckApi(context).setLanguage(language);
    }

    /**
     * The installed language packs that need an update, as PackUpgradeOption values.
     */
    public static java.util.List findPacksNeedingUpdate(android.app.Activity activity) {
        // No store or pack file records the version of an installed pack, so none is found out of date.
        return EmptyList2.INSTANCE;
    }

    /** reset under the name the service toggle calls. */
    public static void check(String serviceId) {
        reset(serviceId);
    }

    /**
     * Forgets the recorded failures of the service.
     */
    public static void reset(String serviceId) {
        SharedPreferences prefs = failurePrefs;
        if (prefs == null) {
            return;
        }
        ArrayList keys = new ArrayList();
        for (String key : prefs.getAll().keySet()) {
            if (key.equals(serviceId) || key.startsWith(serviceId + ".")) {
                keys.add(key);
            }
        }
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }

    public final String toString() {
        return "SettingsOnly";
    }
}
