package unnamed

/** The settings summary model names it SettingsState2. */
typealias SettingsState2 = SettingsState

/**
 * The one-line summaries of the settings hub: languages, online and offline services, hotkeys,
 * appearance, capture overlay, Anki, speech, local audio, cloud, and the Yomitan dictionaries.
 */
data class SettingsState(
    @JvmField val sourceLanguage: String,
    @JvmField val targetLanguage: String,
    @JvmField val onlineServices: String,
    @JvmField val offlineServices: String,
    @JvmField val hotkeySummary: String,
    @JvmField val appearanceSummary: String,
    @JvmField val captureOverlaySummary: String,
    @JvmField val ankiStatus: AnkiStatus,
    @JvmField val ttsStatus: SpeechRow,
    @JvmField val localAudioLoaded: Boolean,
    @JvmField val cloudSummary: String,
    @JvmField val cloudActive: Boolean,
    @JvmField val yomitanSummary: CharSequence? = null,
    @JvmField val outdatedDictionaryCount: Int = 0,
    /** How many keywords the JPDB keyword list holds. */
    @JvmField val jpdbKeywordCount: Int = 0,
) {
    companion object {
        /** copy for Java callers: bit n of defaults keeps field n + 1 of state. */
        @JvmStatic
        fun copy(
            state: SettingsState,
            sourceLanguage: String?,
            targetLanguage: String?,
            onlineServices: String?,
            offlineServices: String?,
            hotkeySummary: String?,
            appearanceSummary: String?,
            captureOverlaySummary: String?,
            ankiStatus: AnkiStatus?,
            ttsStatus: SpeechRow?,
            localAudioLoaded: Boolean,
            cloudSummary: String?,
            cloudActive: Boolean,
            yomitanSummary: CharSequence?,
            outdatedDictionaryCount: Int,
            defaults: Int,
        ): SettingsState = SettingsState(
            if (defaults and 1 != 0) state.sourceLanguage else sourceLanguage!!,
            if (defaults and 2 != 0) state.targetLanguage else targetLanguage!!,
            if (defaults and 4 != 0) state.onlineServices else onlineServices!!,
            if (defaults and 8 != 0) state.offlineServices else offlineServices!!,
            if (defaults and 0x10 != 0) state.hotkeySummary else hotkeySummary!!,
            if (defaults and 0x20 != 0) state.appearanceSummary else appearanceSummary!!,
            if (defaults and 0x40 != 0) state.captureOverlaySummary else captureOverlaySummary!!,
            if (defaults and 0x80 != 0) state.ankiStatus else ankiStatus!!,
            if (defaults and 0x100 != 0) state.ttsStatus else ttsStatus!!,
            if (defaults and 0x200 != 0) state.localAudioLoaded else localAudioLoaded,
            if (defaults and 0x400 != 0) state.cloudSummary else cloudSummary!!,
            if (defaults and 0x800 != 0) state.cloudActive else cloudActive,
            if (defaults and 0x1000 != 0) state.yomitanSummary else yomitanSummary,
            if (defaults and 0x2000 != 0) state.outdatedDictionaryCount else outdatedDictionaryCount,
            state.jpdbKeywordCount,
        )
    }
}
