/*
 * Holds the settings screen's summary state as a StateFlow of one record, built from AppSettings
 * and several app services. The init block fills every field synchronously except the speech row,
 * which starts as loading and is replaced by a coroutine because loadSpeechSummary suspends.
 * refresh recomputes most fields the same way, then relaunches the speech load and a language-name
 * update; the hotkey and appearance summaries are set only at construction. Each summary method
 * reads the current settings afresh and gets localized text through getStringRes.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import com.lorvirix.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.NameSummaryKt.summarizeNames

class SettingsSummaryViewModel(application: Application) : ApplicationViewModel(application) {

    /**
     * Created once from the application context; every summary below reads through this instance.
     */
    @JvmField val settings = AppSettings(application)

    val preferences: AppSettings get() = settings

    private val _uiState: MutableStateFlow<SettingsState2>

    /**
     * Exposes the same mutable flow as _uiState, so anything holding it can also write the state.
     */
    @JvmField val uiState: MutableStateFlow<SettingsState2>

    init {
        // Both service summaries come from a single pass over the service registry in
        // digestLabels.
        val (defaultPlaybackSummary, defaultLookupSummary) = digestLabels()
        val langName = languageName()
        _uiState = MutableStateFlow(
            SettingsState2(
                sourceLanguage = langName,
                targetLanguage = Language.displayName(
                    settings.targetLanguageTag(),
                    settings.targetVariant(),
                    Locale.forLanguageTag(settings.targetLanguageTag())
                ),
                onlineServices = defaultPlaybackSummary,
                offlineServices = defaultLookupSummary,
                hotkeySummary = hotkeysSummary(),
                appearanceSummary = themeSummary(),
                captureOverlaySummary = displaySummary(),
                ankiStatus = ankiSummary(),
                ttsStatus = SpeechRow.Loading,
                localAudioLoaded = OcrModelManager.modelFile(app).isFile,
                cloudSummary = cloudSummary(),
                cloudActive = AppConfig.cloudState().isActive(),
            )
        )
        uiState = _uiState
        // Runs after construction, and the copy reads the latest value, so any fields that refresh
        // changed in the meantime are kept.
        viewModelScope.launch {
            val speech = loadSpeechSummary()
            _uiState.value = _uiState.value.copy(ttsStatus = speech)
        }
    }

    suspend fun loadSummary(): SpeechRow = loadSpeechSummary()

    /** Summary of the text-to-speech engine and voice used for the source language. */
    suspend fun loadSpeechSummary(): SpeechRow {
        val context = app
        val language = settings.sourceLanguage()
        // A custom voice choice takes precedence over system TTS, so it is shown even when the
        // system engine is unavailable. A null provider gives a null engine label.
        val custom = settings.voiceChoice(language) as? CustomVoice
        if (custom != null) {
            val provider = SpeechProviders.forSettings(settings)
            return SpeechRow.Ready(provider?.displayName(), custom.voice.name)
        }
        if (!SystemTts.isAvailable(context)) {
            return SpeechRow.Unavailable
        }
        // Otherwise the voice label comes from the system voices for the language combined with
        // the stored voice preference.
        val voices = SystemTts.voices(context, language)
        val voiceLabel = describeVoice(context, voices, settings.voicePreference(language))
        val engineName = SystemTts.engineName(context)
        return SpeechRow.Ready(engineName, voiceLabel)
    }

    /**
     * The theme mode label and the accent label are joined with a middle dot.
     */
    fun themeSummary(): String = when (settings.themeMode()) {
        ThemeMode.SYSTEM -> getStringRes(R.string.pt_theme_mode_system)
        ThemeMode.DARK   -> getStringRes(R.string.pt_theme_mode_dark)
        ThemeMode.LIGHT  -> getStringRes(R.string.pt_theme_mode_light)
    } + " \u00b7 " + getStringRes(settings.themeAccent().labelRes)

    /** Capture display, OCR engine and annotation mode, joined by arrows. */
    fun displaySummary(): String {
        val context: Context = app
        val parts = ArrayList<String>()
        // The display part is added only when more than one display exists. Two or more chosen
        // displays give a count label, one gives that display's name, and an absent or unlisted id
        // adds nothing.
        if (!DisplaySupport.isSingleDisplay(context)) {
            val displays = settings.captureDisplays()
            val label: String? = if (displays.size >= 2) {
                context.getString(R.string.settings_capture_displays_count, displays.size)
            } else {
                val displayId = displays.firstOrNull()
                if (displayId != null) {
                    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                    CaptureDisplays.list(displayManager).firstOrNull { it.displayId == displayId }?.name
                } else {
                    null
                }
            }
            if (label != null) {
                parts.add(label)
            }
        }
        AppConfig.cloudState()
        val engine = OcrEngines.selected(context, settings.sourceLanguage())
        if (engine != null) {
            parts.add(engine.displayLabel(context))
        }
        val annotation = LanguageProfiles.getProfile(settings.sourceLanguage()).annotation
        val overlay = settings.overlayMode()
        // Languages without annotation always show the translation label, whatever overlay mode is
        // stored; the label resource also depends on the annotation kind. For example, two chosen
        // displays, a selected engine and translation mode give three parts joined by arrows.
        parts.add(context.getString((if (annotation == AnnotationKind.NONE) OverlayMode.TRANSLATION else overlay).labelRes(annotation)))
        return parts.joinToString(" \u2192 ")
    }

    fun cloudSummary(): String {
        val cloud = AppConfig.cloudState()
        // When cloud is disabled, the summary is a pitch line rather than the off label.
        if (!cloud.isEnabled()) {
            return getStringRes(R.string.settings_pt_cloud_summary_pitch)
        }
        val trial = cloud.trial()
        var summary: String? = null
        if (trial != null) {
            val now = System.currentTimeMillis()
            // Branches on the trial status ordinal at the current time. Branches that give null,
            // or the absence of any trial, fall back to the off summary.
            summary = when (trial.statusAt(now).ordinal) {
                0 -> {
                    // A trial without an end time also falls back to the off summary.
                    val endsAt = trial.endsAt
                    if (endsAt != null) {
                        // Within a day show the time, otherwise the date.
                        val formatted = if (endsAt - now < 86400000L) {
                            DateFormat.getTimeFormat(app).format(Date(endsAt))
                        } else {
                            // An end 30 hours away is past the 86,400,000 ms cutoff, so it shows
                            // month and day in the default locale.
                            SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(endsAt))
                        }
                        getStringRes(R.string.settings_pt_cloud_summary_trial, formatted)
                    } else {
                        null
                    }
                }
                1, 2 -> null
                3 -> getStringRes(R.string.settings_pt_cloud_summary_trial_ended)
                4 -> getStringRes(R.string.settings_pt_cloud_summary_inactive)
                5 -> getStringRes(R.string.settings_pt_cloud_summary_terms_required)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return summary ?: getStringRes(R.string.settings_pt_cloud_summary_off)
    }

    fun hotkeysSummary(): String {
        val annotation = LanguageProfiles.getProfile(settings.sourceLanguage()).annotation
        val prefs = settings.prefs
        // Any of these five bindings counts; a missing or empty string means the key is unbound.
        val hasTranslationHotkey =
            (prefs.getString("hotkey_translation", "") ?: "").isNotEmpty() ||
                (prefs.getString("hotkey_translation_tap", "") ?: "").isNotEmpty() ||
                (prefs.getString("hotkey_capture_tap", "") ?: "").isNotEmpty() ||
                (prefs.getString("hotkey_change_game_language_tap", "") ?: "").isNotEmpty() ||
                (prefs.getString("hotkey_tap_to_lookup_tap", "") ?: "").isNotEmpty()
        // Annotation bindings count only when the source language has an annotation kind.
        val hasAnnotationHotkey =
            ((prefs.getString("hotkey_furigana", "") ?: "").isNotEmpty() ||
                (prefs.getString("hotkey_furigana_tap", "") ?: "").isNotEmpty()) &&
                annotation != AnnotationKind.NONE
        // The default is the annotation label, chosen by kind between pinyin and furigana, and it
        // stands alone when only annotation hotkeys are bound.
        var summary = getStringRes(
            if (annotation == AnnotationKind.PINYIN) R.string.settings_hotkeys_pinyin else R.string.settings_hotkeys_furigana
        )
        val translation = getStringRes(R.string.settings_hotkeys_translation)
        // When both kinds are bound, the result is the translation label, a comma and the
        // annotation label; when neither is bound, it is the none label.
        if (hasTranslationHotkey && hasAnnotationHotkey) {
            summary = translation + ", " + summary
        } else if (hasTranslationHotkey) {
            summary = translation
        } else if (!hasAnnotationHotkey) {
            summary = getStringRes(R.string.settings_hotkeys_none)
        }
        // On API 33 and above, until the quick tile flag is set, a prompt to add the tile is
        // prefixed with a middle dot.
        if (Build.VERSION.SDK_INT >= 33 && !prefs.getBoolean("quick_tile_added", false)) {
            return getStringRes(R.string.settings_hotkeys_tile_add) + " \u00b7 " + summary
        }
        return summary
    }

    fun refresh() {
        val (defaultPlaybackSummary, defaultLookupSummary) = digestLabels()
        // Fields not recomputed here are carried over from the current value. Each later launch
        // copies whatever value it finds when it runs, so the two do not overwrite each other's
        // fields.
        val current = _uiState.value
        val anki = ankiSummary()
        val display = displaySummary()
        val cloud = cloudSummary()
        val cloudActive = AppConfig.cloudState().isActive()
        _uiState.value = current.copy(
            onlineServices = defaultPlaybackSummary,
            offlineServices = defaultLookupSummary,
            captureOverlaySummary = display,
            ankiStatus = anki,
            localAudioLoaded = OcrModelManager.modelFile(app).isFile,
            cloudSummary = cloud,
            cloudActive = cloudActive,
        )
        viewModelScope.launch {
            val speech = loadSpeechSummary()
            _uiState.value = _uiState.value.copy(ttsStatus = speech)
        }
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                sourceLanguage = languageName(),
                targetLanguage = Language.displayName(
                    settings.targetLanguageTag(),
                    settings.targetVariant(),
                    Locale.forLanguageTag(settings.targetLanguageTag())
                ),
            )
        }
    }

    fun ankiSummary(): AnkiStatus {
        val anki = AnkiBridge(app)
        // The checks run in order: installation, then permission, then the deck and model labels.
        if (!anki.isInstalled()) {
            return AnkiStatus.NotInstalled
        }
        if (!anki.hasPermission()) {
            return AnkiStatus.NoPermission
        }
        val deck = settings.ankiDeck()
        // A blank deck or model name shows the shared default label.
        val deckLabel = if (deck.isBlank()) getStringRes(R.string.settings_anki_default) else deck
        val model = settings.ankiModel()
        val modelLabel = if (model.isBlank()) getStringRes(R.string.settings_anki_default) else model
        return AnkiConnectedStatus(deckLabel, modelLabel)
    }

    fun languageName(): String {
        // Known game languages use their own display name; other tags fall back to the locale's
        // language name, rendered in the device locale.
        val language = GameLanguage.fromTag(settings.sourceLanguageTag())
        if (language != null) {
            return language.displayName()
        }
        var displayLanguage = Locale.forLanguageTag(settings.sourceLanguageTag()).getDisplayLanguage(Locale.getDefault())
        if (displayLanguage.isNotEmpty()) {
            // Only the first character is title-cased, so a lowercase name gains a capital. An
            // unknown tag can give an empty name, which is returned unchanged.
            displayLanguage = displayLanguage[0].titlecase(Locale.getDefault()) + displayLanguage.substring(1)
        }
        return displayLanguage
    }

    /**
     * Every string lookup in this class goes through the application context, with optional format
     * arguments.
     */
    fun getStringRes(res: Int, vararg args: Any?): String = app.getString(res, *args)

    /** Playback and lookup summaries of the enabled services for the current language pair. */
    fun digestLabels(): Pair<String, String> {
        val registry = ServiceLookup.all()
        val sourceIso = LanguageProfiles.getProfile(settings.sourceLanguage()).isoCode
        val target = settings.targetLanguageTag()
        val none = getStringRes(R.string.settings_digest_none)
        val now = System.currentTimeMillis()
        // A service is kept only when it is enabled, supports the source ISO code and the target
        // tag, and is not snoozed past now. Services that are not of the snoozable type are never
        // treated as snoozed.
        val active = registry.filter { service ->
            if (service.isDisabled() || !service.supports(sourceIso, target)) {
                false
            } else {
                // Services snoozed until a later time are left out.
                val snoozedUntil = (service as? AppConfig2)?.snoozedUntil()
                snoozedUntil == null || snoozedUntil <= now
            }
        }
        // Each active service lands in exactly one list according to isPlayback, and
        // summarizeNames receives the shared none label as its first argument.
        val playback = active.filter { it.isPlayback() }
        val lookup = active.filterNot { it.isPlayback() }

        return summarizeNames(none, playback) to summarizeNames(none, lookup)
    }
}
