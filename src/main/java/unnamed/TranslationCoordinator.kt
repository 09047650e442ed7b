package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorvirix.R
import com.lorvirix.model.OcrProvenance
import com.lorvirix.model.TextSegments
import com.lorvirix.model.TranslationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds what the translation screen shows: the current scene or result, the status line and the
 * lookups started for the shown text. Shared by the activity and its fragment as a view model, or
 * built with the scope of its owner.
 */
class TranslationCoordinator(scope: CoroutineScope?) : SceneViewModel() {
    constructor() : this(null)

    @JvmField
    val scope: CoroutineScope = scope ?: viewModelScope

    /** Lookups for the shown text: the queries asked, and the entries found for the last one. */
    class LookupState {
        @JvmField
        val entries = MutableStateFlow<Any?>(null)

        @JvmField
        var holder: Any? = null
    }

    inner class Progress {
        fun reset() {
            state.status.value = null
        }
    }

    inner class Panel {
        fun dismiss() {
            publish(NoneEvent.INSTANCE)
        }
    }

    @JvmField
    val uiState = state

    @JvmField
    val lookup = LookupState()

    @JvmField
    val lookupState = lookup

    @JvmField
    val lookups: MutableList<String> = navigator

    @JvmField
    val progress = Progress()

    @JvmField
    val panel = Panel()

    @JvmField
    var lastResult: TranslationResult? = null

    @JvmField
    var screenshotPath: String? = null

    @JvmField
    var currentDetection: ScreenDetection? = null

    @JvmField
    var lookupJob: Job? = null

    @JvmField
    val stateFlow = state.flow

    /** The translation bundle waiting to be shown (pendingStore's flow). */
    @JvmField
    val pendingFlow = pendingStore.stateFlow

    /** The running retranslation of the shown result. */
    @JvmField
    var job: Job? = null

    val store: TranslationCoordinator
        get() = this

    val resultState: StateFlow<Any?>
        get() = state.flow

    /** Where the shown scene's text came from, when it was recognized on screen. */
    val source: OcrProvenance?
        get() = (state.value as? SceneRequest)?.ocrProvenance

    /** The shown scene, as the result fragment collects it. */
    val screen: StateFlow<Any?>
        get() = state.flow

    /** Where the shown scene's text came from, as a flow the result fragment collects. */
    inner class CaptureState {
        val screenshotMode: Flow<OcrProvenance?>
            get() = state.flow.map { (it as? SceneRequest)?.ocrProvenance }.distinctUntilChanged()
    }

    val captureState = CaptureState()

    /**
     * The sentence of the shown result as a word card is made from it: the text (or [sentence]
     * when given) and its translation, with the looked-up words once the lookup has settled.
     */
    fun currentEngineToken(sentence: String?): SegmentationSettings {
        val result = (state.value as? TranslationSuccess)?.result ?: lastResult
        val rows = (lookup.entries.value as? SettledState)?.rows
        return SegmentationSettings(
            sentence ?: result?.originalText.orEmpty(),
            result?.translatedText,
            rows?.let { ListBuilder.extractPrimary(it) },
            rows?.let { ListBuilder.extractSecondary(it) },
            rows?.let { ListBuilder.extractTertiary(it) },
            null,
            null,
            0,
        )
    }

    /**
     * [settings] as a word card is made from it once it opens: the translation and the looked-up
     * words it lacks come from the shown result.
     */
    fun resolve(settings: SegmentationSettings): SegmentationSettings {
        val current = currentEngineToken(settings.sentence)
        return SegmentationSettings(
            settings.sentence,
            settings.translation ?: current.translation,
            settings.words ?: current.words,
            settings.wordIds ?: current.wordIds,
            settings.wordMeta ?: current.wordMeta,
            settings.cardTarget,
            settings.explanation,
            0,
        )
    }

    /** [resolve] under the name the word detail's card sentence is made by; the overrides and mode stay. */
    fun segment(settings: SegmentationSettings): SegmentationSettings =
        resolve(settings).also {
            it.overrides = settings.overrides
            it.mode = settings.mode
        }

    override fun getSettings(key: SegmentationSettings?): SegmentationSettings = key ?: currentEngineToken(null)

    fun publish(event: Any?) {
        state.flow.value = event
    }

    fun publish(result: TranslationResult, context: Context, errorMessage: String?) {
        lastResult = result
        publish(TranslationSuccess(result, null))
        if (errorMessage != null) {
            state.status.value = StatusUpdate(errorMessage, false, result.ocrProvenance, null)
        }
    }

    override fun submit(event: Any?) = publish(event)

    /** [publish] of a finished result, under the name the fetch continuation calls. */
    fun emit(result: TranslationResult, context: Context, errorMessage: String?) = publish(result, context, errorMessage)

    fun updateState(event: Any?) = publish(event)

    fun onEvent(event: Any?) = publish(event)

    fun navigate(navigation: SceneNavigation) = publish(navigation)

    fun showResult(result: TranslationResult, context: Context, overlay: OverlayRequest?) {
        lastResult = result
        publish(TranslationSuccess(result, overlay?.overlay))
        // A captured text comes with its result alone: its words are looked up now.
        if (lookups.lastOrNull() != result.originalText) startLookup(context, result.originalText)
    }

    fun setOriginalText(context: Context, text: String) {
        publish(SceneRequest(text, TextSegments.ofText(text), null, null))
        startLookup(context, text)
    }

    /** Starts the lookups for [text]; the entries of an earlier text no longer apply. */
    fun lookup(text: String): Any? {
        lookupJob?.cancel(null)
        lookupJob = null
        lookups.add(text)
        lookup.entries.value = null
        return lookupJob
    }

    /**
     * Starts the lookups for [text]: the words section shows loading, then the words of the
     * sentence that have entries (looked up through [SentenceCache]), each with its first entry.
     */
    fun startLookup(context: Context?, text: String) {
        lookup(text)
        val app = context?.applicationContext ?: return
        lookup.entries.value = SettledLoading()
        lookupJob = scope.launch { lookup.entries.value = words(app, text) }
    }

    override fun start(context: Context, text: String) = startLookup(context, text)

    override fun showError(result: TranslationResult, context: Context, overlay: OverlayRequest?) = showResult(result, context, overlay)

    fun showOriginal(context: Context, text: String) = startLookup(context, text)

    fun showText(context: Context, text: String) = startLookup(context, text)

    fun finish() {
        state.status.value = null
    }

    /** Shown when the translation of the text failed. */
    fun emitFailure(context: Context) {
        showStatus(context.getString(R.string.hold_translation_failed), false, null, null, null)
    }

    fun showStatus(message: String, idle: Boolean, ocrProvenance: OcrProvenance?, screenshotPath: String?, subtitle: String?) {
        this.screenshotPath = screenshotPath
        val update = StatusUpdate(message, idle, ocrProvenance, subtitle)
        state.status.value = update
        publish(update)
    }

    companion object {
        /** The words of [text] that have entries (looked up through [SentenceCache]), each with its first entry. */
        suspend fun words(app: Context, text: String): SettledState {
            val found = SentenceCache.lookUpWords(app, text).readingMatch as? JpWordLookup.LookupResult
            val lang = AnkiDeckApi(app).nativeLanguage()
            val glosses = DictionaryLookup.createLookupContext(app, AnkiDeckApi(app))
            val rows = found?.entries.orEmpty().mapNotNull { (form, entries) ->
                entries.firstOrNull()?.let { SegmentationViewModel.row(glosses, it, form, text, lang, form) }
            }
            return SettledState(rows, emptyList<Any>(), found?.readingsByExpression.orEmpty(), null, emptyList<Any>(), lang, null)
        }

        // Calls with defaults: bit 1 idle, 2 ocrProvenance, 3 screenshotPath, 4 subtitle.
        @JvmStatic
        fun showStatus(coordinator: TranslationCoordinator, message: String, idle: Boolean, ocrProvenance: OcrProvenance?, screenshotPath: String?, subtitle: String?, mask: Int) {
            coordinator.showStatus(
                message,
                if (mask and 2 != 0) false else idle,
                if (mask and 4 != 0) null else ocrProvenance,
                if (mask and 8 != 0) null else screenshotPath,
                if (mask and 16 != 0) null else subtitle,
            )
        }

        @JvmStatic
        fun present(coordinator: TranslationCoordinator, message: String, idle: Boolean, ocrProvenance: OcrProvenance?, screenshotPath: String?, subtitle: String?, mask: Int) =
            showStatus(coordinator, message, idle, ocrProvenance, screenshotPath, subtitle, mask)

        @JvmStatic
        fun setStatus(coordinator: TranslationCoordinator, message: String, idle: Boolean, ocrProvenance: OcrProvenance?, screenshotPath: String?, subtitle: String?, mask: Int) =
            showStatus(coordinator, message, idle, ocrProvenance, screenshotPath, subtitle, mask)

        @JvmStatic
        @JvmName("startTranslation\$default")
        fun startTranslationDefault(coordinator: TranslationCoordinator, message: String, idle: Boolean, ocrProvenance: OcrProvenance?, screenshotPath: String?, subtitle: String?, mask: Int) =
            showStatus(coordinator, message, idle, ocrProvenance, screenshotPath, subtitle, mask)

        /** Shown when no translation engine is available for the text. */
        fun reportMissingEngine(coordinator: TranslationCoordinator, context: Context) {
            coordinator.showStatus(context.getString(R.string.lang_setup_offline_model_unavailable), false, null, null, null)
        }
    }
}
