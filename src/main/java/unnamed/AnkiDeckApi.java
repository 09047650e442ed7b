package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's settings in the "lorvirix_prefs" preferences, read under several names: AppSettings,
 * AppPrefs, AppPreferences, Prefs, PreferenceModel2, app.ocr.PreferenceReader, app.ocr.OverlayPrefs
 * and ocr.AppPreferences all extend this class. WRITE_LOCK (also lock and editLock) is taken before
 * CACHE (also cache) by code that writes a secret and evicts its cached value.
 */
public class AnkiDeckApi {

    public static final Object WRITE_LOCK = new Object();
    public static final Object lock = WRITE_LOCK;
    public static final Object editLock = WRITE_LOCK;
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
    public static final ConcurrentHashMap cache = CACHE;
    public static final Object Companion = new Object();

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences sharedPrefs;

    public AnkiDeckApi(Context context) {
        context.getClass();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("lorvirix_prefs", 0);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
        this.sharedPrefs = this.prefs;
    }

    public static final java.util.List KEYS = java.util.Arrays.asList("source_lang", "target_lang", "target_chinese_variant");
    public static final java.util.List DEFAULT_REGIONS = java.util.Collections.singletonList(new LiveRegion("", 0.0f, 1.0f, 0.0f, 1.0f, "full_screen"));
    public static final java.util.List defaultRegions = DEFAULT_REGIONS;
    public static final String[] requiredPermissions = {"com.ichi2.anki.permission.READ_WRITE_DATABASE"};
    public static final String[] DUE_DISTRIBUTION_SYNTHESIS_PARAMS = {"icon_tap_action", "icon_hold_action", "icon_drag_action"};

    public final void setLanguage(Category2 language) {
        this.prefs.edit().putString("source_lang", language.code).apply();
    }

    public final String selectedPackName(Category2 language, SettingsStore slot) {
        return this.prefs.getString(slot.keyPrefix.concat(language.id), null);
    }

    public final String cameraOcrBackendToken(Category2 language) {
        return selectedPackName(language, SettingsStore.CAMERA);
    }

    public final String importOcrBackendToken(Category2 language) {
        return selectedPackName(language, SettingsStore.IMPORT);
    }

    /** cameraOcrBackendToken under the name MultiActionHandler's kind 10 calls it. */
    public final String deckFor(Category2 language) {
        return cameraOcrBackendToken(language);
    }

    /** importOcrBackendToken under the name MultiActionHandler's kind 11 calls it. */
    public final String deckForOrCreate(Category2 language) {
        return importOcrBackendToken(language);
    }

    public final void clearCameraOcrBackendToken(Category2 language) {
        this.prefs.edit().remove(SettingsStore.CAMERA.keyPrefix.concat(language.id)).apply();
    }

    public final void clearImportOcrBackendToken(Category2 language) {
        this.prefs.edit().remove(SettingsStore.IMPORT.keyPrefix.concat(language.id)).apply();
    }

    /** Saves the OCR pack id chosen for a language on the screen-capture surface. */
    public final void setOcrMode(Category2 language, String packId) {
        this.prefs.edit().putString(SettingsStore.GLOBAL.keyPrefix.concat(language.id), packId).apply();
    }

    /** Saves the OCR pack id chosen for a language on the camera surface. */
    public final void setCameraOcrEngine(Category2 language, String packId) {
        this.prefs.edit().putString(SettingsStore.CAMERA.keyPrefix.concat(language.id), packId).apply();
    }

    /** Saves the OCR pack id chosen for a language on the image-import surface. */
    public final void setImportOcrEngine(Category2 language, String packId) {
        this.prefs.edit().putString(SettingsStore.IMPORT.keyPrefix.concat(language.id), packId).apply();
    }

    /** setImportOcrEngine, as the image-import screen calls it with the pack's key. */
    public final void saveLanguageWithAutoDownload(Category2 language, String packKey) {
        setImportOcrEngine(language, packKey);
    }

    public final String getCameraOcrBackend(Category2 language) {
        return cameraOcrBackendToken(language);
    }

    public final String getImportOcrBackend(Category2 language) {
        return importOcrBackendToken(language);
    }

    public final void saveLanguage(Category2 language) {
        setLanguage(language);
    }

    public final void clearSlowOcrPrompt(Category2 language) {
        this.prefs.edit().remove("slow_ocr_prompt_answered_".concat(language.code)).apply();
    }

    public final void markImportSlowOcrPrompted(Category2 language) {
        this.prefs.edit().putBoolean("import_slow_ocr_prompt_answered_".concat(language.code), true).apply();
    }

    public final void markCameraSlowOcrPrompted(Category2 language) {
        this.prefs.edit().putBoolean("camera_slow_ocr_prompt_answered_".concat(language.code), true).apply();
    }

    public final int captureDisplayId() {
        return this.prefs.getInt("capture_display_id", 0);
    }

    public final int getCaptureDisplayId() {
        return captureDisplayId();
    }

    /** The floating icon's "Turn Off": stored as the overlay icon setting (show_overlay_icon, the hub's game screen controls). */
    public final void saveInAppMode(boolean enabled) {
        this.prefs.edit().putBoolean("show_overlay_icon", enabled).apply();
    }

    public final <T extends Enum<T>> T getEnum(String key, java.util.List<T> entries, T defaultValue) {
        String name = this.prefs.getString(key, null);
        for (T entry : entries) {
            if (entry.name().equals(name)) {
                return entry;
            }
        }
        return defaultValue;
    }

    public final <T extends Enum<T>> T getCardMode(String key, java.util.List<T> entries, T defaultValue) {
        return getEnum(key, entries, defaultValue);
    }

    /** The icon's gesture actions and the reading type of the source language they are labelled for. */
    public final IconGestureBindings getGestureBindings() {
        return new IconGestureBindings(getEnum("icon_drag_action", DragActionValues.values, DragActionValues.MOVE_ICON),
                getEnum("icon_hold_action", HoldActionValues.values, HoldActionValues.MOVE_ICON),
                getEnum("icon_tap_action", TapActionValues.values, TapActionValues.OPEN_QUICK_MENU),
                LanguageProfiles.getProfile(getSourceLanguage()).readingType);
    }

    public final IconGestureBindings initialState() {
        return getGestureBindings();
    }

    /** getGestureBindings, as the gesture settings screen re-reads it after a change. */
    public final IconGestureBindings currentState() {
        return getGestureBindings();
    }

    public final IconGestureBindings gestureConfig() {
        return getGestureBindings();
    }

    public final String getRegion() {
        return java.util.Locale.getDefault().getCountry();
    }

    /** The floating icon shows once the accessibility service connects, until it is turned off. */
    public final boolean isOverlayEnabled() {
        return this.prefs.getBoolean("show_overlay_icon", true);
    }

    public final boolean isConfigured() {
        return isAudioRecordingEnabled();
    }

    public final boolean isAccessibilityPreferred() {
        return this.prefs.getBoolean("audio_capture_accessibility_preferred", true);
    }

    public final float textSize() {
        return getMaxTextSize();
    }

    public final ThemeMode getThemeMode() {
        String value = this.prefs.getString("theme_mode", ThemeMode.DEFAULT_MODE.value);
        for (ThemeMode mode : ThemeMode.values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return ThemeMode.DEFAULT_MODE;
    }

    public final ThemeMode themeMode() {
        return getThemeMode();
    }

    public final String accentName() {
        return this.prefs.getString("accent_name", null);
    }

    /** The chosen accent; its style is laid over the theme. */
    public final AccentColor getThemeConfig() {
        String name = accentName();
        for (AccentColor accent : AccentColor.values()) {
            if (accent.name().equals(name)) {
                return accent;
            }
        }
        return AccentColor.DEFAULT;
    }

    public final java.util.ArrayList getKeys() {
        return getPresetRecency();
    }

    public final Category2 getSourceLanguage() {
        Category2 language = LanguageCompanion.fromCode(this.prefs.getString("source_lang", "ja"));
        return language != null ? language : Category2.JA;
    }

    public final Category2 sourceLanguage() {
        return getSourceLanguage();
    }

    public final Category2 getCurrentLanguage() {
        return getSourceLanguage();
    }

    public final Category2 getLanguage() {
        return getSourceLanguage();
    }

    public final Category2 languagePair() {
        return getSourceLanguage();
    }

    public final Category2 currentLanguage() {
        return getSourceLanguage();
    }

    public final Category2 getLanguages() {
        return getSourceLanguage();
    }

    public final Category2 language() {
        return getSourceLanguage();
    }

    public final Category2 sourceCategory() {
        return getSourceLanguage();
    }

    public final Category2 getCategory() {
        return getSourceLanguage();
    }

    public final String getLanguageCode() {
        return getSourceLanguage().code;
    }

    /** The target language's tag: the result cards name both languages in it (TranslationPanel.updateLabels). */
    public final String getLanguageTag() {
        return getTargetLanguage();
    }

    public final String sourceLangTag() {
        return getSourceLanguage().tag;
    }

    public final String getTargetLanguage() {
        String target = this.prefs.getString("target_lang", "en");
        return target != null ? target : "en";
    }

    /** The language the app's screens are shown in. */
    public final String uiLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    public final ChineseVariant chineseVariant() {
        String code = this.prefs.getString("target_chinese_variant", null);
        for (ChineseVariant variant : ChineseVariant.values()) {
            if (variant.code.equals(code)) {
                return variant;
            }
        }
        return LanguageCompanion.fromLocale(java.util.Locale.getDefault());
    }

    public final ChineseVariant getDictionary() {
        return chineseVariant();
    }

    /** The target language code, as the dictionary settings screen reads it. */
    public final String targetLanguageCode() {
        return getTargetLanguage();
    }

    /** The Chinese variant of the target, as the lookup coordinator names it. */
    public final ChineseVariant readingStyle() {
        return chineseVariant();
    }

    public final String getTargetCode() {
        return getTargetLanguage();
    }

    public final String targetLanguage() {
        return getTargetLanguage();
    }

    public final String targetLangTag() {
        return getTargetLanguage();
    }

    public final int getMinFontSp() {
        return this.prefs.getInt("results_font_min_sp", 14);
    }

    public final int getMaxFontSp() {
        return this.prefs.getInt("results_font_max_sp", 22);
    }

    public final float getMinTextSize() {
        return (float) getMinFontSp();
    }

    public final float getMaxTextSize() {
        return (float) getMaxFontSp();
    }

    public final boolean isTranslationHidden() {
        return this.prefs.getBoolean("hide_translation_section", false);
    }

    public final boolean isTranslationSectionHidden() {
        return isTranslationHidden();
    }

    public final boolean isHistoryEnabled() {
        return this.prefs.getBoolean("history_enabled", true);
    }

    public final void setHistoryEnabled(boolean enabled) {
        this.prefs.edit().putBoolean("history_enabled", enabled).apply();
    }

    public final boolean isQueueEnabled() {
        return this.prefs.getBoolean("history_queue_enabled", false);
    }

    public final boolean isRecordingEnabled() {
        return this.prefs.getBoolean("capture_image_history_enabled", false);
    }

    public final boolean isAudioRecordingEnabled() {
        return this.prefs.getBoolean("anki_game_audio_enabled", false);
    }

    public final boolean isEnabled() {
        return isAudioRecordingEnabled();
    }

    /** The floating icon over the game (show_overlay_icon, whose changes the settings hub follows). */
    public final boolean isGameScreenControlsEnabled() {
        return isOverlayEnabled();
    }

    public final boolean isAutoTranslate() {
        return this.prefs.getBoolean("auto_translate", true);
    }

    public final boolean deferTranslation() {
        return !isAutoTranslate();
    }

    /** deferTranslation, as the translation coordinator reads it. */
    public final boolean isTranslateOnDemand() {
        return deferTranslation();
    }

    public final long getDeckId() {
        return this.prefs.getLong("anki_deck_id", -1L);
    }

    public final String getDeckName() {
        return this.prefs.getString("anki_deck_name", null);
    }

    public final void setDeckName(String name) {
        this.prefs.edit().putString("anki_deck_name", name).apply();
    }

    public final void setAnkiModelId(long id) {
        this.prefs.edit().putLong("anki_model_id", id).apply();
    }

    public final void setAnkiModelName(String name) {
        this.prefs.edit().putString("anki_model_name", name).apply();
    }

    public final void setLastModelId(long id) {
        setAnkiModelId(id);
    }

    public final void setLastModelName(String name) {
        setAnkiModelName(name);
    }

    public final void setBergamotEnabled(boolean enabled) {
        this.prefs.edit().putBoolean("bergamot_enabled", enabled).apply();
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final String readString(String key) {
        return this.prefs.getString(key, null);
    }

    /** The stored secret under the key, or null. */
    public final String getSecret(String key) {
        String stored = readString(key);
        if (stored == null || stored.length() == 0) {
            return stored;
        }
        String cached = (String) CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        String secret = SecureStore.decrypt(key, stored);
        if (secret != null) {
            CACHE.put(key, secret);
        }
        return secret;
    }

    public final String getApiKey(String key) {
        String value = this.prefs.getString(key, null);
        return value != null ? value : "";
    }

    public final void setSpeed(float speed) {
        this.prefs.edit().putFloat("tts_speed_" + getSourceLanguage().code, speed).apply();
    }

    public final Float getSpeed() {
        String key = "tts_speed_" + getSourceLanguage().code;
        return this.prefs.contains(key) ? Float.valueOf(this.prefs.getFloat(key, 1.0f)) : null;
    }

    public final String getDisplayPreference(int displayId) {
        return this.prefs.getString("display_preference_" + displayId, null);
    }

    public final java.util.Set getEnabledDisplays() {
        java.util.Set stored = this.prefs.getStringSet("capture_display_ids", null);
        java.util.HashSet displays = new java.util.HashSet();
        if (stored != null) {
            for (Object id : stored) {
                try {
                    displays.add(Integer.valueOf(Integer.parseInt((String) id)));
                } catch (NumberFormatException e) {
                }
            }
        }
        return displays;
    }

    public final java.util.ArrayList getPresetRecency() {
        java.util.ArrayList recency = new java.util.ArrayList();
        String stored = this.prefs.getString("ask_preset_recency", "");
        if (stored != null && stored.length() > 0) {
            recency.addAll(java.util.Arrays.asList(stored.split(",")));
        }
        return recency;
    }

    public final boolean shouldShowAskWarning() {
        return !this.prefs.getBoolean("ask_warning_shown", false);
    }

    public final void setLastRotation(int rotation) {
        this.prefs.edit().putInt("tile_last_rotation", rotation).apply();
    }

    public final void setLastTimestamp(long timestamp) {
        this.prefs.edit().putLong("tile_last_timestamp", timestamp).apply();
    }

    public final void setLastState(int state) {
        this.prefs.edit().putInt("tile_last_state", state).apply();
    }

    public final java.util.Map getFieldMapping(long modelId) {
        java.util.LinkedHashMap mapping = new java.util.LinkedHashMap();
        String stored = this.prefs.getString("anki_field_mapping_" + modelId, null);
        if (stored == null) {
            return mapping;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(stored);
            java.util.Iterator keys = json.keys();
            while (keys.hasNext()) {
                String field = (String) keys.next();
                try {
                    mapping.put(field, ContentSource.valueOf(json.getString(field)));
                } catch (IllegalArgumentException e) {
                    mapping.put(field, ContentSource.NONE);
                }
            }
        } catch (org.json.JSONException e) {
        }
        return mapping;
    }

    public final void setFieldMapping(long modelId, java.util.Map mapping) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            for (Object entry : mapping.entrySet()) {
                java.util.Map.Entry e = (java.util.Map.Entry) entry;
                json.put((String) e.getKey(), ((ContentSource) e.getValue()).name());
            }
        } catch (org.json.JSONException e) {
        }
        this.prefs.edit().putString("anki_field_mapping_" + modelId, json.toString()).apply();
    }

    public final void setAnkiFieldMapping(long modelId, java.util.Map mapping) {
        setFieldMapping(modelId, mapping);
    }

    public final long getAnkiDeckId() {
        return getDeckId();
    }

    public final long getStoredDeckId() {
        return getDeckId();
    }

    public final void setDeckId(long deckId) {
        this.prefs.edit().putLong("anki_deck_id", deckId).apply();
    }

    public final String getAnkiDeckName() {
        return selectedDeckName();
    }

    public final void setAnkiDeckName(String name) {
        setDeckName(name);
    }

    public final void setLastDeckName(String name) {
        setDeckName(name);
    }

    public final String selectedDeckName() {
        String name = getDeckName();
        return name != null ? name : "";
    }

    public final long getAnkiModelId() {
        return this.prefs.getLong("anki_model_id", -1L);
    }

    public final long selectedModelId() {
        return getAnkiModelId();
    }

    public final String getAnkiModelName() {
        String name = this.prefs.getString("anki_model_name", null);
        return name != null ? name : "";
    }

    public final void setSelectedModelId(long id) {
        setAnkiModelId(id);
    }

    public final void setSelectedModelName(String name) {
        setAnkiModelName(name);
    }

    public final boolean getCaptureImageForHistory() {
        return this.prefs.getBoolean("capture_image_history_enabled", false);
    }

    public final void setCaptureImageForHistory(boolean enabled) {
        this.prefs.edit().putBoolean("capture_image_history_enabled", enabled).apply();
    }

    public final boolean getHistoryHideTranslations() {
        return this.prefs.getBoolean("history_hide_translations", false);
    }

    public final void setHistoryHideTranslations(boolean hidden) {
        this.prefs.edit().putBoolean("history_hide_translations", hidden).apply();
    }

    public final boolean isDetectionLogEnabled() {
        return this.prefs.getBoolean("detection_log_enabled", false);
    }

    public final Category2 learningLanguage() {
        return getSourceLanguage();
    }

    public final String nativeLanguage() {
        return getTargetLanguage();
    }

    public final String contextKey() {
        return getSourceLanguage().code + "|" + getTargetLanguage() + "|" + chineseVariant().code;
    }

    public final com.lorvirix.model.TranslationLangContext translationLangContext(Category2 sourceOverride) {
        return new com.lorvirix.model.TranslationLangContext(sourceOverride != null ? sourceOverride : getSourceLanguage(), getTargetLanguage(), chineseVariant());
    }

    public final com.lorvirix.model.TranslationLangContext langContext(Category2 sourceOverride) {
        return translationLangContext(sourceOverride);
    }

    public final com.lorvirix.model.TranslationLangContext getLangContext(Category2 sourceOverride) {
        return translationLangContext(sourceOverride);
    }

    public final com.lorvirix.model.TranslationLangContext getSettings(Category2 sourceOverride) {
        return translationLangContext(sourceOverride);
    }

    public final float effectiveFps() {
        float interval = this.prefs.getFloat("capture_interval_sec", 1.0f);
        return 1.0f / (interval < 0.5f ? 0.5f : interval);
    }

    public final java.util.ArrayList displays() {
        java.util.ArrayList displays = new java.util.ArrayList(getEnabledDisplays());
        if (displays.isEmpty()) {
            displays.add(Integer.valueOf(captureDisplayId()));
        }
        return displays;
    }

    public final VoiceSelection voiceFor(Category2 language) {
        String stored = this.prefs.getString(voiceKey(language), null);
        if (stored != null && stored.startsWith("online:")) {
            String value = stored.substring(7);
            int split = value.indexOf('\n');
            String id = split < 0 ? value : value.substring(0, split);
            String name = split < 0 ? value : value.substring(split + 1);
            return new OnlineVoice(new OnlineTtsChoice(3, id, name));
        }
        if (stored != null && stored.startsWith("device:")) {
            return new DeviceVoice(stored.substring(7));
        }
        return new DeviceVoice(null);
    }

    public final kotlinx.coroutines.flow.Flow observeKeys(String... keys) {
        return PrefKeyFlowsKt.keyChanges(this.prefs, keys);
    }

    public final kotlinx.coroutines.flow.Flow keyChanges(String... keys) {
        return PrefKeyFlowsKt.keyChanges(this.prefs, keys);
    }

    public final kotlinx.coroutines.flow.Flow changesOf(String... keys) {
        return PrefKeyFlowsKt.keyChanges(this.prefs, keys);
    }

    public final kotlinx.coroutines.flow.Flow observe(String[] keys) {
        return PrefKeyFlowsKt.keyChanges(this.prefs, keys);
    }

    public final kotlinx.coroutines.flow.Flow observeKey(String key) {
        return PrefKeyFlowsKt.keyChanges(this.prefs, new String[]{key});
    }

    public final kotlinx.coroutines.flow.Flow observeSetting(String key) {
        return PrefKeyFlowsKt.booleanChanges(this.prefs, key);
    }

    public final java.util.ArrayList getRegions() {
        String stored = this.prefs.getString("capture_regions", null);
        java.util.ArrayList regions = new java.util.ArrayList();
        if (stored == null) {
            regions.addAll(DEFAULT_REGIONS);
            return regions;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject o = array.getJSONObject(i);
                regions.add(new LiveRegion(o.getString("label"), (float) o.getDouble("top"), (float) o.getDouble("bottom"), (float) o.getDouble("left"), (float) o.getDouble("right"), o.getString("id")));
            }
        } catch (org.json.JSONException e) {
            regions.clear();
            regions.addAll(DEFAULT_REGIONS);
        }
        return regions;
    }

    public final java.util.ArrayList<LiveRegion> loadRegions() {
        return getRegions();
    }

    /** loadRegions under the name CaptureServiceProvider's id 2 calls it. */
    public final java.util.ArrayList<LiveRegion> load() {
        return loadRegions();
    }

    public final void saveRegions(java.util.List regions) {
        org.json.JSONArray array = new org.json.JSONArray();
        try {
            for (Object element : regions) {
                app.ocr.RegionEntry region = (app.ocr.RegionEntry) element;
                org.json.JSONObject o = new org.json.JSONObject();
                o.put("label", region.label);
                o.put("top", (double) region.top);
                o.put("bottom", (double) region.bottom);
                o.put("left", (double) region.left);
                o.put("right", (double) region.right);
                o.put("id", region.id);
                array.put(o);
            }
        } catch (org.json.JSONException e) {
        }
        this.prefs.edit().putString("capture_regions", array.toString()).apply();
    }

    public final void setRegions(java.util.List regions) {
        saveRegions(regions);
    }

    public final String getSelectedRegionId(int displayId) {
        String id = this.prefs.getString("selected_region_" + displayId, "");
        return id != null ? id : "";
    }

    public final void setSelectedRegionId(int displayId, String regionId) {
        this.prefs.edit().putString("selected_region_" + displayId, regionId).apply();
        // The pick replaces a region drawn or edited over the display before it (its style, CaptureService.regionForDisplay).
        com.lorvirix.CaptureService service = com.lorvirix.CaptureService.instance;
        if (service != null) {
            service.displayStyles.remove(Integer.valueOf(displayId));
        }
    }

    /** setSelectedRegionId under the name the region sheet's row click writes it. */
    public final void setDisplayRegion(int displayId, String regionId) {
        setSelectedRegionId(displayId, regionId);
    }

    public final String regionIdFor(int displayId) {
        return getSelectedRegionId(displayId);
    }

    public final String regionForDisplay(int displayId) {
        return getSelectedRegionId(displayId);
    }

    public final String getSelectedRegionName() {
        return getSelectedRegionId(captureDisplayId());
    }

    public final String getSelectedName() {
        return getSelectedRegionName();
    }

    public final void saveRegionId(String regionId) {
        setSelectedRegionId(captureDisplayId(), regionId);
    }

    public final int getTargetId() {
        return captureDisplayId();
    }

    public final Category2 settings() {
        return getSourceLanguage();
    }

    public final Category2 getSettingsSnapshot() {
        return getSourceLanguage();
    }

    public final String selectedPackOrNull(Category2 language) {
        return selectedPackName(language, SettingsStore.GLOBAL);
    }

    public final String ankiDeckName() {
        return selectedDeckName();
    }

    public final long idleIntervalMs() {
        float interval = this.prefs.getFloat("capture_interval_sec", 1.0f);
        return (long) ((interval < 0.5f ? 0.5f : interval) * 1000.0f);
    }

    public final long captureIntervalMs() {
        return idleIntervalMs();
    }

    public final String sourceLanguageTag() {
        return sourceLangTag();
    }

    public final String targetLanguageTag() {
        return getTargetLanguage();
    }

    public final ChineseVariant targetVariant() {
        return chineseVariant();
    }

    public final AccentColor themeAccent() {
        return getThemeConfig();
    }

    public final String ankiDeck() {
        return selectedDeckName();
    }

    public final String ankiModel() {
        return getAnkiModelName();
    }

    /** The capture display ids chosen in the settings, in ascending order. */
    public final java.util.List captureDisplays() {
        java.util.ArrayList displays = new java.util.ArrayList(getEnabledDisplays());
        java.util.Collections.sort(displays);
        return displays;
    }

    /** captureDisplays, read by the region picker as its display selection. */
    public final java.util.List<Integer> displaySelection() {
        return captureDisplays();
    }

    /** The device voice saved for a language, or null for the engine's default. */
    public final String voicePreference(Category2 language) {
        return ttsVoiceFor(language);
    }

    public final boolean debugOverlay() {
        return this.prefs.getBoolean("debug_overlay", false);
    }

    public final boolean isDiagnosticsEnabled() {
        return isDetectionLogEnabled();
    }

    public final VoiceSelection getFieldFor(Category2 language) {
        return voiceFor(language);
    }

    public final VoiceSelection voiceChoice(Category2 language) {
        return voiceFor(language);
    }

    public static String voiceKey(Category2 language) {
        return "tts_voice_".concat(language.code);
    }

    /** voiceKey under the name the online-TTS reset calls. */
    public static String keyFor(Category2 language) {
        return voiceKey(language);
    }

    public final String getTargetLang() {
        return getTargetLanguage();
    }

    public final ChineseVariant getTargetChineseVariant() {
        return chineseVariant();
    }

    /** The chosen card type's model id, as the field-mapping row (SettingsClickListener2 case 2) hands it on. */
    public final long lookupDeckId() {
        return getAnkiModelId();
    }

    public final long selectedDeckId() {
        return getDeckId();
    }

    /** Records whether the quick settings tile has been added. */
    public final void setEnabled(boolean added) {
        this.prefs.edit().putBoolean("quick_tile_added", added).apply();
    }

    public final String getEngine() {
        return importOcrBackendToken(getSourceLanguage());
    }

    /** The display mode saved for a surface: the camera, the image importer or the live capture. */
    public final OverlayMode overlayModeFor(OverlayMode surface) {
        String key = surface == OverlayMode.CAMERA ? "camera_overlay_mode" : surface == OverlayMode.IMPORT ? "import_overlay_mode" : "overlay_mode";
        String name = this.prefs.getString(key, null);
        for (OverlayMode mode : OverlayMode.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return OverlayMode.TRANSLATION;
    }

    public final OverlayMode getOverlayModeFor(OverlayMode surface) {
        return overlayModeFor(surface);
    }

    /** overlayModeFor, as the camera screen reads its capture's display mode. */
    public final OverlayMode resolveCaptureSource(OverlayMode surface) {
        return overlayModeFor(surface);
    }

    public final OverlayMode getMode(OverlayMode surface) {
        return overlayModeFor(surface);
    }

    public final OverlayMode getOverlayMode() {
        return overlayModeFor(OverlayMode.CAPTURE);
    }

    public final OverlayMode getMode() {
        return getOverlayMode();
    }

    public final void setMode(OverlayMode mode) {
        this.prefs.edit().putString("overlay_mode", mode.name()).apply();
    }

    /** getOverlayMode, as the settings summary reads it. */
    public final OverlayMode overlayMode() {
        return getOverlayMode();
    }

    public final OverlayMode displayMode() {
        return getOverlayMode();
    }

    public final OverlayMode displayMode(OverlayMode surface) {
        return overlayModeFor(surface);
    }

    public final Category2 gameLanguage() {
        return getSourceLanguage();
    }

    public final void setDisplayMode(OverlayMode mode) {
        setMode(mode);
    }

    public final Category2 sourceLang() {
        return getSourceLanguage();
    }

    public final String targetLang() {
        return getTargetLanguage();
    }

    /** The OCR backend token saved for a language on a surface (the camera or the image importer). */
    public final String ocrModelFor(Category2 language, OverlayMode surface) {
        return surface == OverlayMode.IMPORT ? importOcrBackendToken(language) : cameraOcrBackendToken(language);
    }

    /** The device voice saved for a language code, or null for the engine's default. */
    public final String ttsVoiceFor(String languageCode) {
        Category2 language = LanguageCompanion.fromCode(languageCode);
        if (language == null) {
            return null;
        }
        return ttsVoiceFor(language);
    }

    /** The device voice saved for a language, or null for the engine's default. */
    public final String ttsVoiceFor(Category2 language) {
        VoiceSelection selection = voiceFor(language);
        return selection instanceof DeviceVoice ? ((DeviceVoice) selection).voiceName : null;
    }

    /**
     * The saved detached-window entries by window id, kept as JSON under "overlay_bounds". An unset
     * or unreadable value gives no entries.
     */
    public final java.util.Map<Integer, WindowEntry> getOverlayBounds() {
        java.util.LinkedHashMap<Integer, WindowEntry> entries = new java.util.LinkedHashMap<>();
        String json = this.prefs.getString("overlay_bounds", null);
        if (json == null) {
            return entries;
        }
        try {
            org.json.JSONObject root = new org.json.JSONObject(json);
            java.util.Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                org.json.JSONObject item = root.getJSONObject(key);
                org.json.JSONObject placement = item.optJSONObject("placement");
                entries.put(Integer.valueOf(key), new WindowEntry(
                        placement == null ? null : new IconPlacement(Side.valueOf(placement.getString("side")), (float) placement.getDouble("fraction")),
                        readBounds(item.optJSONObject("kept_bounds")), readBounds(item.optJSONObject("bounds"))));
            }
        } catch (org.json.JSONException | IllegalArgumentException e) {
            entries.clear();
        }
        return entries;
    }

    /** The saved entry of one detached window; a window with none saved gets an empty entry. */
    public final WindowEntry forWindow(int windowId) {
        WindowEntry entry = getOverlayBounds().get(windowId);
        return entry == null ? new WindowEntry() : entry;
    }

    public final void saveOverlayBounds(java.util.Map<Integer, WindowEntry> entries) {
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            for (java.util.Map.Entry<Integer, WindowEntry> entry : entries.entrySet()) {
                WindowEntry value = entry.getValue();
                org.json.JSONObject item = new org.json.JSONObject();
                if (value.placement != null) {
                    item.put("placement", new org.json.JSONObject().put("side", value.placement.side.name()).put("fraction", (double) value.placement.fraction));
                }
                if (value.keptBounds != null) {
                    item.put("kept_bounds", writeBounds(value.keptBounds));
                }
                if (value.bounds != null) {
                    item.put("bounds", writeBounds(value.bounds));
                }
                root.put(String.valueOf(entry.getKey()), item);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        this.prefs.edit().putString("overlay_bounds", root.toString()).apply();
    }

    /** Saves where a detached window's edge icon sits; its saved bounds stay as they were. */
    public final void saveIconPlacement(int windowId, IconPlacement placement) {
        java.util.Map<Integer, WindowEntry> entries = getOverlayBounds();
        entries.put(windowId, WindowEntry.copy(forWindow(windowId), placement, null, null, 6));
        saveOverlayBounds(entries);
    }

    /** Saves how a detached window is shown (as a card or as its edge icon). */
    public final void saveWindowStyle(int windowId, WindowStyle style) {
        this.prefs.edit().putString("overlay_window_style_" + windowId, style.name()).apply();
    }

    /** How a detached window is shown; null while it shows as its card. */
    public final WindowStyle windowStyle(int windowId) {
        String name = this.prefs.getString("overlay_window_style_" + windowId, null);
        return name != null ? WindowStyle.valueOf(name) : null;
    }

    private static NormalizedBounds readBounds(org.json.JSONObject item) throws org.json.JSONException {
        if (item == null) {
            return null;
        }
        return new NormalizedBounds((float) item.getDouble("x"), (float) item.getDouble("y"), (float) item.getDouble("width"), (float) item.getDouble("height"));
    }

    private static org.json.JSONObject writeBounds(NormalizedBounds bounds) throws org.json.JSONException {
        return new org.json.JSONObject().put("x", (double) bounds.x).put("y", (double) bounds.y).put("width", (double) bounds.width).put("height", (double) bounds.height);
    }

    public final Category2 currentConfig() {
        return getSourceLanguage();
    }

    public final java.util.Map<String, ContentSource> fieldTypes(long modelId) {
        return getFieldMapping(modelId);
    }

    /** The OCR settings read at start. */
    public final OcrSettings getOcrSettings() {
        return new OcrSettings(this.context);
    }

    /** The source language, whose voices the voice screen lists. */
    public final Category2 getLanguageSelection() {
        return getSourceLanguage();
    }

    /** A mode picked on the results' pill: the results show on the screen, in that mode from now on. */
    public final void savePopupMode(OverlayMode mode) {
        this.prefs.edit().putBoolean("dual_screen_show_on_screen", true).putString("overlay_mode", mode.name()).apply();
    }
}
