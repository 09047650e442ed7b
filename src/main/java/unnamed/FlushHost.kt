package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.lorvirix.R
import com.lorvirix.ui.WaveformTrimView
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Content of the sentence card in the Anki sheet (layout fragment_sentence_anki_content): the
 * sentence and its translation, the words of the sentence to mark, and the captured game audio
 * with its trim window. [AnkiReviewSheet] builds it as [TimerController]; the Java side reads it
 * as FlushHost.
 *
 * Edits of the sentence restart a timer; when it runs out the new sentence goes to [listener].
 * Edits of the translation are kept in [values] and flushed to the draft after a pause.
 * TimerController is its only kind.
 */
abstract class FlushHost(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    private val args: Bundle,
    private val callbacks: SheetCallbacks,
    private val initialEntries: List<WordEntry3>,
    private val screenshotSession: ScreenshotCropSession?,
) {
    @JvmField val prefs = Prefs(context)

    /** Gets the edited sentence once the user stops typing. */
    @JvmField var listener: ((String) -> Any?)? = null
    @JvmField var isActive = false

    lateinit var etOriginal: EditText
    @JvmField var etTranslation: EditText? = null
    @JvmField var wordsContainer: LinearLayout? = null
    @JvmField var audioRow: ViewGroup? = null
    @JvmField var trimView: WaveformTrimView? = null

    // ── Sentence timer ──
    /** Set before the sentence is set from code, so that change does not count as an edit. */
    @JvmField var skipNext = false
    @JvmField var dirty = false
    @JvmField var lastStart = 0L
    @JvmField val enabledSource = AtomicBoolean(false)
    @JvmField var pendingTimer: Job? = null

    // ── Draft ──
    @JvmField val values = LinkedHashMap<String, Any?>()
    @JvmField val gate = Gate()
    @JvmField var timer: Job? = null

    // ── Words ──
    @JvmField val markedWords = LinkedHashSet<String>()
    @JvmField var highlight: View? = null
    @JvmField val chosenTracks = LinkedHashMap<String, Translation>()

    // ── Audio ──
    @JvmField val requestStates = HashMap<String, RequestState>()
    @JvmField val loader = Loader()
    @JvmField var textOverride: TextOverride? = null
    @JvmField var finisher: Finishable? = null
    @JvmField var pendingSelection: Translation? = null
    @JvmField var audioSource: Translation? = null
    /** The audio work still running (the waveform load); dropped when the user decides first. */
    @JvmField var pendingTask: Job? = null
    @JvmField var pendingFile: File? = null
    @JvmField var snapshot: File? = null
    @JvmField var snapshotPath: ExplicitSource? = null
    @JvmField var snapshotReady = false
    /** The clip the card uses; the sheet marks it current so the cleaner keeps it. */
    @JvmField var outputFile: File? = null
    @JvmField val trimSession = Gate()
    @JvmField val readyGate = Gate()
    @JvmField var loadedAudioFile: File? = null
    @JvmField var loadedDurationMs = 0L
    @JvmField var previewAudioFile: File? = null
    @JvmField var userAdjustedTrim = false
    @JvmField var trimWindow: Pair<Long, Long>? = null
    @JvmField var activeSession: Job? = null
    @JvmField var refreshPending = false

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val front = args.getString(AnkiContentTimerController.ARG_FRONT) ?: ""
        val back = args.getString(AnkiContentTimerController.ARG_BACK) ?: ""
        args.getString(AnkiContentTimerController.ARG_WORD)?.let { markedWords.add(it) }

        val original = view.findViewById<EditText>(R.id.etSentenceAnkiOriginal)
        etOriginal = original
        val self = this as TimerController
        original.addTextChangedListener(FlagTextWatcher(self, 0))
        original.addTextChangedListener(FlagTextWatcher(self, 1))
        original.setOnEditorActionListener(EditorActionDispatcher(3, this))
        skipNext = true
        original.setText(front)

        // A blank translation takes the draft kept for the same sentence, if there is one.
        val draft = if (prefs.getString(DRAFT_PREFIX + KEY_SENTENCE) == front) {
            prefs.getString(DRAFT_PREFIX + KEY_TRANSLATION)
        } else null
        val translation = view.findViewById<EditText>(R.id.etSentenceAnkiTranslation)
        etTranslation = translation
        translation.setText(back.ifBlank { draft ?: "" })
        translation.setOnEditorActionListener(EditorActionDispatcher(3, this))
        translation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                values[KEY_SENTENCE] = sentence()
                scheduleFlush(KEY_TRANSLATION, s.toString())
            }
        })

        wordsContainer = view.findViewById(R.id.sentenceAnkiWords)
        showWords()

        val row = view.findViewById<ViewGroup>(R.id.sentenceAnkiAudioRow)
        audioRow = row
        val trim = view.findViewById<WaveformTrimView>(R.id.sentenceAnkiTrimView)
        trimView = trim
        trim.listener = LambdaDispatcher(10, this)
        // Touches beside the waveform still reach the handles.
        row.setOnTouchListener(TouchRouter(2, this))
        val file = GameAudioCleaner.currentAudioFile
        // 44 bytes is the WAV header; a shorter file holds no audio.
        if (file != null && file.exists() && file.length() > 44L) {
            snapshot = file
            previewAudioFile = file
            row.visibility = View.VISIBLE
            loader.load(LoadRequest(KEY_GAME_AUDIO, file))
        } else {
            row.visibility = View.GONE
        }
        // The sheet's screenshot, which the remove button leaves off the card; its crop button
        // opens the crop editor over the sheet.
        screenshotSession?.let {
            ScreenshotViews.addScreenshotSection(view as LinearLayout, context, scope, it, Supplier { callbacks.submitSession(it) })
        }

        gate.open()
        enabledSource.set(true)
        isActive = true
    }

    /** The words of the sentence, marked ones first; checking a word marks it. */
    private fun showWords() {
        val container = wordsContainer ?: return
        container.removeAllViews()
        val accent = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentTint)
        for (entry in initialEntries.sortedWith(SortKeyComparator(this, 0))) {
            val box = CheckBox(context)
            box.text = if (entry.reading.isNullOrBlank() || entry.reading == entry.word) {
                entry.word
            } else {
                entry.word + " (" + entry.reading + ")"
            }
            box.isChecked = entry.word in markedWords
            box.setOnCheckedChangeListener { row, checked ->
                if (checked) markedWords.add(entry.word) else markedWords.remove(entry.word)
                highlight?.background = null
                highlight = row
                row.setBackgroundColor(accent)
                val clear = ActionTask(15, row, this)
                row.postDelayed({ clear.invoke() }, HIGHLIGHT_MS)
            }
            container.addView(box)
        }
        container.visibility = if (initialEntries.isEmpty()) View.GONE else View.VISIBLE
    }

    fun sentence(): String =
        if (::etOriginal.isInitialized) etOriginal.text.toString()
        else args.getString(AnkiContentTimerController.ARG_FRONT) ?: ""

    /** The marked words in sentence order, separated by spaces; empty when none is marked. */
    fun word(): String =
        initialEntries.map { it.word }.filter { it in markedWords }.distinct().joinToString(" ")

    // ── Sentence timer ──

    fun resetTimer() {
        pendingTimer?.cancel()
        pendingTimer = null
        if (!enabledSource.get()) return
        val start = SystemClock.uptimeMillis()
        lastStart = start
        pendingTimer = scope.launch {
            delay(SENTENCE_DELAY_MS)
            if (lastStart == start) fire()
        }
    }

    fun fire() {
        val job = pendingTimer
        pendingTimer = null
        job?.cancel()
        // Only a change the user made counts.
        if (!dirty) return
        dirty = false
        listener?.invoke(sentence())
    }

    // ── Draft ──

    private fun scheduleFlush(key: String, value: String) {
        values[key] = value
        timer?.cancel()
        val boxed = BoxedValue<Any?>()
        boxed.value = value
        // The check flushes only if the value is still this one when the time is up.
        val check = CallbackSwitch(this, key, boxed, 10)
        timer = scope.launch {
            delay(FLUSH_DELAY_MS)
            check.transform(FlushSignal.INSTANCE)
        }
    }

    fun flush() {
        val job = timer
        timer = null
        job?.cancel()
        val editor = prefs.prefs.edit()
        for ((key, value) in values) {
            editor.putString(DRAFT_PREFIX + key, value as String?)
        }
        editor.apply()
    }

    // ── Audio ──

    /** Loads the waveform of a clip into the trim view, off the main thread. */
    inner class Loader {
        fun load(request: LoadRequest) {
            val file = request.file
            pendingFile = file
            loadedAudioFile = file
            userAdjustedTrim = false
            trimSession.open()
            requestStates[request.key] = RequestState.LOADING
            pendingTask?.cancel()
            pendingTask = scope.launch {
                val levels = withContext(Dispatchers.IO) { loudness(file) }
                requestStates.remove(request.key)
                pendingTask = null
                if (levels == null) {
                    trimSession.close()
                    audioRow?.visibility = View.GONE
                    return@launch
                }
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.Main,
                    SentenceFetcher(this@FlushHost, file, levels, null, 16) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }

    /** Levels of 50 ms windows (RMS, full scale 1.0); null for a clip shorter than 0.5 s. */
    private fun loudness(file: File): List<Float>? {
        val durationMs = AudioClipUtils.getDurationMillis(file)
        if (durationMs < 500L) return null
        val samples = AudioClipUtils.readSamples(file, 0L, durationMs)
        val window = (AudioClipUtils.readSampleRate(file) / 20).coerceAtLeast(1)
        val levels = ArrayList<Float>((samples.size + window - 1) / window)
        var start = 0
        while (start < samples.size) {
            val end = minOf(start + window, samples.size)
            var sum = 0.0
            for (i in start until end) sum += samples[i].toDouble() * samples[i]
            levels.add((Math.sqrt(sum / (end - start)) / 32767.0).toFloat())
            start = end
        }
        loadedDurationMs = durationMs
        return levels
    }

    /** Shows the loaded levels; the selection starts on the last 8 s of the clip. */
    fun showItems(items: List<*>) {
        val view = trimView ?: return
        val levels = FloatArray(items.size) { (items[it] as Number).toFloat() }
        view.setWaveform(loadedDurationMs, levels)
        val end = loadedDurationMs
        view.selectionStartMs = (end - 8000L).coerceAtLeast(0L)
        view.selectionEndMs = end
        callbacks.onContentChanged()
        view.onSelectionChanged()
    }

    /** Drops the audio work that is still pending. */
    fun flushPending() {
        val task = pendingTask
        pendingTask = null
        task?.cancel()
    }

    /** The snapshot window is set: the card's audio is that slice of the clip. */
    fun notifyReady() {
        val path = snapshotPath ?: return
        val file = pendingFile ?: return
        audioSource = path
        trimWindow = GameAudioSource.parseSnapshotRange(file, path.key)
        outputFile = file
        readyGate.open()
    }

    fun onTrimWindowChanged() {
        val window = trimWindow ?: return
        val file = pendingFile ?: return
        snapshotPath = GameAudioSource.explicitSnapshotPath(file, window.first, window.second)
        snapshotReady = true
        notifyReady()
    }

    fun refresh() {
        refreshPending = false
        trimView?.invalidate()
    }

    /** Another sentence audio was picked: the game-audio row goes. */
    fun reload() {
        audioSource = pendingSelection
        audioRow?.visibility = View.GONE
        callbacks.onContentChanged()
    }

    fun clearState() {
        snapshotReady = false
        snapshotPath = null
        trimWindow = null
        outputFile = null
        readyGate.close()
    }

    fun cleanup(persistState: Boolean) {
        isActive = false
        enabledSource.set(false)
        gate.close()
        trimSession.close()
        pendingTimer?.cancel()
        pendingTimer = null
        // A draft still waiting for its timer is written now, or dropped.
        if (persistState && timer != null) flush() else {
            timer?.cancel()
            timer = null
        }
        flushPending()
        trimView?.listener = null
        trimView = null
        listener = null
    }

    /** Open or closed; readers wait for it to open. */
    class Gate {
        private val opened = MutableStateFlow(false)

        fun open() {
            opened.value = true
        }

        fun close() {
            opened.value = false
        }

        fun isOpen(): Boolean = opened.value

        fun isReady(): Boolean = opened.value

        fun isActive(): Boolean = opened.value

        suspend fun awaitReady() {
            opened.first { it }
        }
    }

    class Prefs(context: Context) {
        @JvmField val prefs: SharedPreferences = AnkiDeckApi(context).prefs

        fun getString(key: String): String? = prefs.getString(key, null)
    }

    companion object {
        const val KEY_SENTENCE = "sentence"
        const val KEY_TRANSLATION = "translation"
        const val KEY_GAME_AUDIO = "game_audio"
        const val DRAFT_PREFIX = "anki_sentence_draft_"
        const val SENTENCE_DELAY_MS = 800L
        const val FLUSH_DELAY_MS = 500L
        const val HIGHLIGHT_MS = 600L

        /** Shows levels loaded for [owner]'s clip. */
        @JvmStatic
        fun flush(owner: FlushHost, items: List<*>) {
            owner.showItems(items)
        }

        /** Waits out the rest of the sentence timer, then runs [delegate] (or fires the timer). */
        @JvmStatic
        suspend fun flush(owner: FlushHost, delegate: Supplier<*>?): Any? {
            val elapsed = SystemClock.uptimeMillis() - owner.lastStart
            val delay = SENTENCE_DELAY_MS - elapsed
            if (delay > 0L) delay(delay)
            return if (delegate != null) delegate.invoke() else owner.fire()
        }
    }
}
