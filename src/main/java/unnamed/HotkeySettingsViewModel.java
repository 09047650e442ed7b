/*
 * Backs the hotkey settings screen with a StateFlow read from shared preferences. The constructor
 * watches nine preference keys, tags that watch together with this view model, and launches it in
 * the view model's scope, seeded with one buildState() snapshot. Setters write one string key each
 * and the clear methods remove one key each. Neither touches state directly.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public final class HotkeySettingsViewModel extends ApplicationViewModel implements HotkeyViewModel {

    public final AnkiDeckApi prefs;

    public final StateFlow state;

    public HotkeySettingsViewModel(Application application) {
        super(application);
        this.prefs = new AnkiDeckApi(application);
        // prefs must be assigned before this line because buildState reads it for the initial
        // value. source_lang and quick_tile_added are watched because buildState derives the
        // reading type and the tile flag from them.
        this.state = FlowUtilsKt.launchFlowIn(FlowUtilsKt.toFlow(new TaggedMultiHolder(7, this.prefs.observeKeys("hotkey_translation", "hotkey_furigana", "hotkey_translation_tap", "hotkey_furigana_tap", "hotkey_capture_tap", "hotkey_change_game_language_tap", "hotkey_tap_to_lookup_tap", "quick_tile_added", "source_lang"), this)), ViewModelScopes.scope(this), buildState());
    }

    public final StateFlow<HotkeysUiState> getUiState() {
        return state;
    }

    public final HotkeysUiState buildState() {
        Map map = LanguageProfiles.profiles;
        AnkiDeckApi ankiDeckApi = this.prefs;
        // The reading type comes from the profile for the current source language. The boolean
        // passed after the tap-to-lookup key is true only when the reading type is not NONE.
        ReadingType readingType = LanguageProfiles.getProfile(ankiDeckApi.sourceLanguage()).readingType;
        SharedPreferences sharedPreferences = ankiDeckApi.preferences;
        // Each key falls back to an empty string, both when it is missing and when the result is
        // null, so HotkeysUiState never receives null here.
        String string = sharedPreferences.getString("hotkey_translation", "");
        String str = string == null ? "" : string;
        String string2 = sharedPreferences.getString("hotkey_translation_tap", "");
        String str2 = string2 == null ? "" : string2;
        String string3 = sharedPreferences.getString("hotkey_capture_tap", "");
        String str3 = string3 == null ? "" : string3;
        String string4 = sharedPreferences.getString("hotkey_change_game_language_tap", "");
        String str4 = string4 == null ? "" : string4;
        String string5 = sharedPreferences.getString("hotkey_tap_to_lookup_tap", "");
        String str5 = string5 == null ? "" : string5;
        String string6 = sharedPreferences.getString("hotkey_furigana", "");
        String str6 = string6 == null ? "" : string6;
        String string7 = sharedPreferences.getString("hotkey_furigana_tap", "");
        // The API flag is true on Android 13 (API level 33) and later. quick_tile_added reads
        // false until it has been written.
        return new HotkeysUiState(str, str2, str3, str4, str5, readingType != ReadingType.NONE, str6, string7 == null ? "" : string7, readingType, Build.VERSION.SDK_INT >= 33, sharedPreferences.getBoolean("quick_tile_added", false));
    }

    @Override
    public final void setTranslationHotkey(String hotkey) {
        // The raw string is stored as given. Clearing goes through the remove methods below, which
        // make the key absent so that buildState reads it back as an empty string.
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_translation", hotkey);
    }

    @Override
    public final void setTranslationTapHotkey(String hotkey) {
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_translation_tap", hotkey);
    }

    @Override
    public final void setCaptureTapHotkey(String hotkey) {
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_capture_tap", hotkey);
    }

    @Override
    public final void setChangeGameLanguageTapHotkey(String hotkey) {
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_change_game_language_tap", hotkey);
    }

    @Override
    public final void setTapToLookupTapHotkey(String hotkey) {
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_tap_to_lookup_tap", hotkey);
    }

    @Override
    public final void setFuriganaHotkey(String hotkey) {
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_furigana", hotkey);
    }

    @Override
    public final void setFuriganaTapHotkey(String hotkey) {
        CommonHelpers.putStringPref(this.prefs.preferences, "hotkey_furigana_tap", hotkey);
    }

    @Override
    public final void clearTranslationHotkey() {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // a buildState that follows already sees the key as missing.
        this.prefs.preferences.edit().remove("hotkey_translation").apply();
    }

    @Override
    public final void clearTranslationTapHotkey() {
        this.prefs.preferences.edit().remove("hotkey_translation_tap").apply();
    }

    @Override
    public final void clearCaptureTapHotkey() {
        this.prefs.preferences.edit().remove("hotkey_capture_tap").apply();
    }

    @Override
    public final void clearChangeGameLanguageTapHotkey() {
        this.prefs.preferences.edit().remove("hotkey_change_game_language_tap").apply();
    }

    @Override
    public final void clearTapToLookupTapHotkey() {
        this.prefs.preferences.edit().remove("hotkey_tap_to_lookup_tap").apply();
    }

    @Override
    public final void clearFuriganaHotkey() {
        this.prefs.preferences.edit().remove("hotkey_furigana").apply();
    }

    @Override
    public final void clearFuriganaTapHotkey() {
        this.prefs.preferences.edit().remove("hotkey_furigana_tap").apply();
    }
}
