/*
 * Shows one translation result. It builds a ResultsController over its inflated view, wires back
 * handling and a panel listener, and launches coroutines that push view-model state into that
 * controller. It reads the current result and lookup entries from the activity-scoped
 * TranslationCoordinator and uses them to open an Anki review sheet or start
 * AnkiPermissionActivity with the word's data as extras. updateScreenLayout recomputes the
 * header's pinyin and on-screen actions whenever host state, the shown scene or the related
 * preference changes. Anything that touches `content` needs onViewCreated to have run first.
 */
package com.lorvirix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.TranslationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnkiApiContext
import unnamed.CandidateEntry
import unnamed.AnkiDeckApi
import unnamed.AnkiNotesUtils
import unnamed.AnkiSetup
import unnamed.AnkiWordReviewSheet
import unnamed.CardTarget
import unnamed.putCardTarget
import unnamed.CollectionUtils
import unnamed.ComponentOwner
import unnamed.DictionaryMapper
import unnamed.Handoff
import unnamed.Disposable
import unnamed.HostActivity
import unnamed.LazyViewModelProvider
import unnamed.ListBuilder
import unnamed.LookupFragmentFactory
import unnamed.Explanation2 as NoteExtras
import unnamed.PartOfSpeechLabels
import unnamed.TranslationSuccess as ResultState
import unnamed.ResultsController
import unnamed.SettledState
import unnamed.ShutdownBridge
import unnamed.TranslationCoordinator
import unnamed.WordEnrichment
import unnamed.TranslationResultCoroutine
import unnamed.BaseResult
import unnamed.LanguageSource
import unnamed.SceneCompare
import unnamed.TranslatingState

class TranslationResultFragment : ComponentOwner() {

    // Shared with the hosting activity.
    val viewModel: TranslationCoordinator by (LazyViewModelProvider(
        TranslationCoordinator::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    ) as Lazy<TranslationCoordinator>)
    /**
     * Built on first use and needs an attached context, so it must not be read before the fragment
     * is attached.
     */
    val settings: AnkiDeckApi by lazy { AnkiDeckApi(requireContext()) }

    /**
     * Assigned in onViewCreated; reading it earlier throws. getCurrentQuery and updateScreenLayout
     * check `view` before touching it.
     */
    lateinit var content: ResultsController

    /** Set by the main screen each time it puts a new fragment in place. */
    var resultCallback: Runnable? = null

    /** The popup the fragment has open, if any; PopupDismissListener clears it. */
    @JvmField var popupWindow: android.widget.PopupWindow? = null

    /**
     * The layout is not attached to `container` because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_translation_result, container, false)

    /**
     * The controller is stored before the trailer and header are adjusted, and before anything is
     * launched, because the callbacks and coroutines below reach it through `content`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val controller = ResultsController(view, requireContext(), settings, viewModel,
            Handoff(this, requireActivity()))
        content = controller
        // The trailer's loading state mirrors host availability. With no HostActivity, or one that
        // is unavailable, it is false. The trailer is touched only when the value differs, so
        // updateVisibility runs just on a change.
        val routingReady = host?.isAvailable == true
        val trailer = controller.trailer
        if (routingReady != trailer.isLoading) {
            trailer.isLoading = routingReady
            trailer.forceVisible = routingReady
            trailer.updateVisibility()
        }
        // Inline actions are only shown when no host routing is available.
        val inlineActionsVisible = host?.isAvailable != true
        val header = content.header
        if (header.inlineActionsVisible != inlineActionsVisible) {
            header.inlineActionsVisible = inlineActionsVisible
            header.updateInlineActions()
        }
        // Registered against viewLifecycleOwner, so the back callback is dropped when the view is
        // destroyed. The same object is then handed to ShutdownBridge, so the panel listener and
        // the back callback share it.
        val wh = Disposable(6, controller)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, wh)
        val resultBounds = ShutdownBridge(1, wh, controller)
        controller.panel.listeners.add(resultBounds)
        // Variant 4 runs in the view's lifecycle scope and is cancelled with the view. Variants 0
        // to 3 are launched separately by collectWhileStarted.
        viewLifecycleOwner.lifecycleScope.launch(block = TranslationResultCoroutine(this, null, 4))
    }

    /**
     * An intent extra wins over the result's timestamp, and zero or negative values count as
     * absent. getLongExtra yields 0 when the key is missing. Example: extra missing and
     * createdAtMs 1500 gives 1500. Both zero gives null.
     */
    fun resolveContextHistoryAt(result: TranslationResult?): Long? {
        val fromIntent = activity?.intent?.getLongExtra(
            "extra_history_at_ms", 0L,
        )?.takeIf { it > 0L }
        if (fromIntent != null) return fromIntent
        val fromResult = result?.createdAtMs?.takeIf { it > 0L }
        if (fromResult != null) return fromResult

        return null
    }

    /**
     * Non-null only while the state is a success. A state still translating, or any other state,
     * gives null.
     */
    fun getCurrentResult(): TranslationResult? {
        val value = viewModel.resultState.value
        var result: TranslationResult? = null
        if (value is ResultState) result = value.result
        return result
    }

    /**
     * Entries exist only once the lookup has settled; any other state yields null rather than an
     * empty list.
     */
    fun getCurrentEntries(): List<CandidateEntry>? {
        val value = viewModel.lookup.entries.value
        var entries: List<CandidateEntry>? = null
        if (value is SettledState) {
            entries = value.entries
        }
        return entries
    }

    /**
     * Returns an empty string when there is no view, so the header is not read before
     * onViewCreated or after the view is gone.
     */
    fun getCurrentQuery(): String {
        if (view == null) return ""
        return content.header.getOriginalText()
    }

    /** [getCurrentQuery] under the name the activity reads: the original text the result shows. */
    fun getDisplayedOriginalText(): String = getCurrentQuery()

    /**
     * Null when the fragment is detached or the activity is not a HostActivity. Callers use safe
     * calls, so a missing host counts as not available.
     */
    val host: HostActivity?
        get() = activity as? HostActivity

    /** The host activity as the result screen's backend, or null when it is not one. */
    fun getResultHost(): unnamed.AccountBackend? = activity as? unnamed.AccountBackend

    /**
     * Throws when the fragment is not attached, as requireContext does.
     */
    fun requireAppContext(): android.content.Context = requireContext().applicationContext

    /** The scrolling results area, as the main screen checks its visibility. */
    val resultsContent: View
        get() = content.scrollView

    /** Looks [text] up through the view model, as its showText does. */
    fun showText(text: String) = viewModel.showText(requireContext(), text)

    /** Shows [text], already split into [segments], as the original and looks it up. */
    fun displaySentence(text: String, segments: List<*>) {
        // The scene request, with its last two fields null, is published before the lookup starts
        // for the same text.
        viewModel.publish(unnamed.SceneRequest(text, segments, null, null))
        viewModel.startLookup(requireContext(), text)
    }

    /** Shows [text] (a String; the translator's suspend call hands it over untyped) as the translation in the cards. */
    fun showTranslation(text: Any?) {
        // Any value that is not a String, null included, throws a ClassCastException here.
        content.header.translationText.text = text as String
    }

    /** Shows [status] in the status area in place of a result. */
    fun setStatus(status: String) {
        // Passes false, so unlike showMessage no hold hint is shown below the status.
        content.showStatus(status, false, null, null)
    }

    /** [setStatus] under the name the result activity calls it. */
    fun showStatusMessage(status: String) = setStatus(status)

    /** Shows [result] through the view model, as the result screens hand it over. */
    fun showResult(result: TranslationResult) = viewModel.showResult(result, requireContext(), null)

    /** Shows [message] in the status area with the default hold hint below it. */
    fun showMessage(message: String) {
        // Passes true, which adds the default hold hint.
        content.showStatus(message, true, null, null)
    }

    /**
     * The review flow: disconnect the host, require a success result, settle any pending
     * translation, check Anki, then pick either the single-word sheet or the general lookup sheet.
     */
    fun showAnkiReview() {

        // Runs before the result check, so the host is disconnected even when no review follows.
        host?.disconnect()

        val result = getCurrentResult() ?: return

        // The pending translation is settled before its value is read into the lookup sheet below.
        content.finishPendingTranslation(true)

        val activity = activity ?: return
        val ankiApi = AnkiApiContext(activity)
        val entries = getCurrentEntries()
        // An empty map stands in when the lookup has not settled.
        val flags = entries?.let { ListBuilder.tagsOf(it) } ?: emptyMap()

        // Installation is checked before permission. The permission prompt's callback calls
        // showAnkiReview again, so after a grant the whole flow repeats from the top, host
        // disconnect included.
        if (!ankiApi.isAnkiInstalled()) {
            AnkiSetup.showInstallPrompt(
                activity)
            return
        }
        if (!ankiApi.hasPermission()) {
            AnkiSetup.showPermissionPrompt(activity, null) { showAnkiReview() }
            return
        }

        val historyAtForReview = resolveContextHistoryAt(result)

        val allEntries = (viewModel.lookup.entries.value as? SettledState)?.entries

        // Only a single candidate that matches the current text gets the word sheet.
        val singleEntry = allEntries?.let { list ->
            val query = getCurrentQuery()
            // Only a one-element list can qualify. Two entries, or one entry whose matchedText is
            // blank, fall through to the lookup sheet.
            CollectionUtils.singleOrNull(list)
                ?.takeIf {
                    !it.matchedText.isBlank() &&
                        ListBuilder.normalize(it.matchedText) == ListBuilder.normalize(query)
                }
        }

        // Both sheets receive the same label, read once here.
        val anchorLabel = content.getLabel()
        if (singleEntry != null) {

            val targetSettings = settings.languagePair()
            val sheet = AnkiWordReviewSheet.newInstance(
                singleEntry.word, singleEntry.reading, singleEntry.pos,
                singleEntry.definition, result.screenshotPath,
                singleEntry.freqScore, singleEntry.notes,
                targetSettings = targetSettings,
                anchorLabel = anchorLabel,
            )
            // The two sheets use distinct tags, so a lookup for one does not find the other.
            sheet.show(childFragmentManager, "WordAnkiReviewSheet")
        } else {

            val sheet = LookupFragmentFactory.newInstance(
                getCurrentQuery(),
                result.translatedText,
                flags,
                entries?.let { ListBuilder.entriesOf(it) } ?: emptyMap<String, String>(),
                entries?.let { ListBuilder.allTagsOf(it) } ?: emptyMap<String, WordEnrichment>(),
                result.screenshotPath,
                settings.languagePair(),
                result.pendingTranslation,
                historyAtForReview,
                anchorLabel,
            )
            sheet.show(childFragmentManager, "AnkiReviewBottomSheet")
        }
    }

    /**
     * Unlike showAnkiReview, this checks only that Anki is installed, not the permission, and
     * leaves that step to the started activity.
     */
    fun launchAnkiCard(
        activity: Activity,
        word: String,
        reading: String?,
        entry: DictionaryEntry?,
        sourceLang: String,
        cardTarget: CardTarget?,
    ) {

        val api = AnkiApiContext(activity)
        if (!api.isAnkiInstalled()) {
            AnkiSetup.showInstallPrompt(activity)
            return
        }

        // Without a dictionary entry, the part of speech and definition are both sent as empty
        // strings.
        val (pos, definition) = if (entry != null) {
            Pair(
                PartOfSpeechLabels.labelForEntry(activity, entry),
                DictionaryMapper.formatDefinitions(entry),
            )
        } else {
            Pair("", "")
        }

        // The pinyin spans are cleared before leaving the screen, as sendToAnki also does.
        content.cardsController.clearPinyinSpans()

        // A reading equal to the word is dropped. Word "abc" with reading "abc" sends "", and a
        // null reading also sends "".
        val sentenceReading = reading?.takeIf { it != word } ?: ""
        val freqScore = entry?.freqScore ?: 0

        val result = getCurrentResult()
        val intent = Intent(activity, AnkiPermissionActivity::class.java)
        // The bundle, holding the source language and optional card target, is copied into the
        // intent before the individual extras are added.
        val launchArgs = Bundle()
        AnkiNotesUtils.putSourceLang(launchArgs, sourceLang)
        cardTarget?.let { launchArgs.putCardTarget(it) }
        intent.putExtras(launchArgs)
        intent.putExtra("extra_word", word)
        intent.putExtra("extra_reading", sentenceReading)
        intent.putExtra("extra_pos", pos)
        intent.putExtra("extra_definition", definition)
        intent.putExtra("extra_freq_score", freqScore)
        // The sentence extras are added only when a result exists and the field is non-null, so
        // the receiver must handle their absence.
        result?.screenshotPath?.let { intent.putExtra("extra_screenshot_path", it) }
        result?.originalText?.let { intent.putExtra("extra_sentence_original", it) }
        result?.translatedText?.let { intent.putExtra("extra_sentence_translation", it) }

        // The same value resolveContextHistoryAt returns is sent under the audio anchor key, and
        // only when one exists.
        resolveContextHistoryAt(result)?.let {
            intent.putExtra("extra_audio_anchor_ms", it)
        }
        result?.pendingTranslation?.let {
            intent.putExtra("extra_sentence_pending", it)
        }
        // This comes from the saved language pair, independent of the `sourceLang` argument
        // written into the bundle above.
        intent.putExtra("extra_source_lang", settings.languagePair().sourceCode)
        activity.startActivity(intent)

    }

    /**
     * Two cases. When the host holds a last result, pinyin is enabled and both on-screen buttons
     * take that value. Otherwise pinyin needs spatial support, a known source and an unavailable
     * host, and the buttons follow the preference, which defaults to false. Each button refreshes
     * only when its value changes. Example: no host gives pinyin off and buttons set from the
     * preference.
     */
    fun updateScreenLayout() {
        if (view == null) return
        val available = host?.lastResult
        if (available != null) {
            val header = content.header
            header.pinyinEnabled = true
            header.updateOverflowActions()
            val onScreenHeader = content.header
            val showOnScreen = onScreenHeader.showOnScreenButton
            if (showOnScreen.active != available) {
                showOnScreen.active = available
                showOnScreen.refresh(false)
            }
            val showOnScreenOriginal = onScreenHeader.showOnScreenOriginalButton
            if (showOnScreenOriginal.active != available) {
                showOnScreenOriginal.active = available
                showOnScreenOriginal.refresh(false)
            }
            return
        }
        val header = content.header
        val spatialAvailable = host?.isSpatialAvailable == true
        val source = viewModel.source
        val isAvailable = host?.isAvailable == true
        header.pinyinEnabled = spatialAvailable &&
                source != null &&
                !isAvailable
        header.updateOverflowActions()
        val onScreenHeader = content.header
        val onScreen = settings.prefs.getBoolean("dual_screen_show_on_screen", false)
        val showOnScreen = onScreenHeader.showOnScreenButton
        if (showOnScreen.active != onScreen) {
            showOnScreen.active = onScreen
            showOnScreen.refresh(false)
        }
        val showOnScreenOriginal = onScreenHeader.showOnScreenOriginalButton
        if (showOnScreenOriginal.active != onScreen) {
            showOnScreenOriginal.active = onScreen
            showOnScreenOriginal.refresh(false)
        }
    }

    /** The on-screen buttons follow the "dual_screen_show_on_screen" preference. */
    fun onDualScreenShowOnScreenChanged(value: Any?) {
        updateScreenLayout()
    }

    /** The shown scene goes to the results panel (as TranslationResultCallback's kind 0 does); the header's actions follow it. */
    fun handleScreen(value: Any?) {
        // A value that is not an OverlayEvent throws here; the layout is recomputed after
        // rendering.
        content.render(value as unnamed.OverlayEvent)
        updateScreenLayout()
    }

    /** Pinyin needs the shown text's screen source. */
    fun applyScreenshotMode(value: Any?) {
        updateScreenLayout()
    }

    /**
     * The value is ignored; the layout is rebuilt from current host and preference state.
     */
    fun onHideGameOverlaysChanged(value: Any?) {
        updateScreenLayout()
    }

    /** Starts the collectors that run while the fragment is started. */
    fun collectWhileStarted(scope: CoroutineScope) {
        // These four collectors run in the caller's scope, while variant 4 runs in the one started
        // from onViewCreated.
        for (variant in 0..3) {
            scope.launch(block = TranslationResultCoroutine(this, null, variant))
        }
        // The lookup section's states go to the words section (as TranslationResultCallback's kind 1 does).
        scope.launch {
            // Only settled states reach the words section; loading or other states are skipped.
            viewModel.lookup.entries.collect { if (it is unnamed.SettledBase) content.resultCoordinator.update(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // The trailer's player is released on every pause, not just when the view is destroyed.
        content.trailer.player.release()
    }

    override fun onDestroyView() {
        // Child fragments are restored while `content` and the view still exist, before the
        // superclass tears the view down.
        content.restoreChildFragments()
        super.onDestroyView()
    }

    companion object {
        /** Read by the decompiled listeners as they touch the companion; no flags are set. */
        const val DEFAULT_FLAGS = 0

        /**
         * The original text the main screen shows at once for a new result: a translating
         * result's text when it is not the scene already shown, else null.
         */
        @JvmStatic
        fun getTextToShow(previous: BaseResult?, current: BaseResult, langSource: LanguageSource?): String? =
            if (current is TranslatingState && !SceneCompare.sameScene(current, previous)) current.originalText else null

        /**
         * Clears pinyin spans and disconnects the host before handing the word, the current
         * result's fields and the entry tags to the host's signIn. With no host, only the span
         * clearing happens.
         */
        @JvmStatic
        fun sendToAnki(
            fragment: TranslationResultFragment,
            word: String,
            reading: String?,
            pos: String,
            definition: String,
            sentenceOriginal: String,
            extras: NoteExtras?,
        ) {
            fragment.content.cardsController.clearPinyinSpans()
            fragment.host?.disconnect()
            val result = fragment.getCurrentResult()
            fragment.host?.signIn(
                word,
                reading,
                pos,
                result?.screenshotPath,
                result?.originalText,
                result?.translatedText,
                fragment.getCurrentEntries()?.let { ListBuilder.tagsOf(it) } ?: emptyMap(),
                definition,
                sentenceOriginal,
                extras,
            )
        }
    }
}
