package app.lookup

import a.DragCallback
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.dictionary.DictionaryRepository
import app.dictionary2.JapaneseForm
import app.dictionary2.JishoSense
import app.dictionary2.JishoWord
import app.ocr.JapaneseOcr
import app.ocr.OcrLine
import app.ocr.OverlayDismissAction
import app.ocr.OverlayFunction
import app.ocr.OverlayToggleAction
import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.R
import com.lorvirix.ui.AnkiPermissionActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p4.ValueProvider
import unnamed.CaptureCache

/** A line read on the screen, as the drag lookup's OCR gives it. */
typealias RecognizedLine = OcrLine

/**
 * Look-up by touch over the screen (tap to look up): a touch reads the screen once, and the dictionary word under the
 * finger, where it moves or rests, is looked up in the Japanese dictionary and shown in the panel.
 */
class DragLookupEngine(@JvmField val host: LorviRixAccessibilityService, private val displayId: Int) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val panel = OverlayPanel(host)
    @JvmField val dragCallback = DragCallback(this)
    /** How far the finger must move before the point counts as moved. */
    @JvmField val threshold = ValueProvider { ViewConfiguration.get(host).scaledTouchSlop.toFloat() }
    @JvmField var lastX = 0f
    @JvmField var lastY = 0f
    @JvmField var pending = false
    @JvmField var dragJob: Job? = null
    @JvmField var lookupJob: Job? = null
    @JvmField var pendingJob: Job? = null
    /** What the last read of the screen gave: its text, its lines and the dictionary words in them. */
    @JvmField var lastText: String? = null
    @JvmField var lastRegions: List<OcrLine>? = null
    @JvmField var lastQuery: String? = null
    @JvmField var pendingItems: List<JapaneseOcr.Word>? = null
    /** The word shown and the sentence it was read in. */
    @JvmField var word: JishoWord? = null
    @JvmField var sentence: String? = null
    @JvmField val result = TextView(host)
    /** The screenshot the words were read from, as the result screen and the Anki card take it. */
    @JvmField var screenshotPath: String? = null
    /** Runs as a button of the panel opens a screen (none is set here). */
    @JvmField var onLaunch: a5.a_2<*>? = null
    /** Under the entry: the word to Anki (AnkiReviewLambda 0), its sentence on the result screen (AnkiReviewLambda 1). */
    @JvmField val ankiButton = Button(host)
    @JvmField val sentenceButton = Button(host)
    private val card = LinearLayout(host)
    private val hiddenFlag = Ref.BooleanRef()
    private val liveFlag = Ref.BooleanRef()
    private var shown: JapaneseOcr.Word? = null

    val dragX: Float get() = lastX
    val dragY: Float get() = lastY

    /** Shows the panel over the display: a touch there starts a lookup (OverlayToggleAction 0), a move follows the finger. */
    fun show() {
        result.setBackgroundColor(Color.WHITE)
        result.setTextColor(Color.BLACK)
        card.visibility = View.INVISIBLE
        card.orientation = LinearLayout.VERTICAL
        card.setBackgroundColor(Color.WHITE)
        val padding = (AnkiReviewLambda(this, 2).a() as Float).toInt()
        card.setPadding(padding, padding, padding, padding)
        card.addView(result, -2, -2)
        ankiButton.setText(R.string.cd_add_to_anki)
        ankiButton.setOnClickListener { AnkiReviewLambda(this, 0).a() }
        sentenceButton.setText(R.string.anki_mode_sentence)
        sentenceButton.setOnClickListener { AnkiReviewLambda(this, 1).a() }
        val buttons = LinearLayout(host)
        buttons.addView(ankiButton, -2, -2)
        buttons.addView(sentenceButton, -2, -2)
        card.addView(buttons, -2, -2)
        panel.addView(card, -2, -2)
        panel.contentView = card
        panel.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    OverlayToggleAction(host, hiddenFlag, liveFlag, this).invoke()
                }
                MotionEvent.ACTION_MOVE -> {
                    panel.dragging = true
                    OverlayFunction(1, this).invoke(event.rawX, event.rawY)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    panel.dragging = false
                    OverlayFunction(1, this).invoke(event.rawX, event.rawY)
                }
            }
            true
        }
        val manager = host.getSystemService(WindowManager::class.java)
        // 2032 TYPE_ACCESSIBILITY_OVERLAY, 256 FLAG_LAYOUT_IN_SCREEN, -3 TRANSLUCENT.
        manager.addView(panel, WindowManager.LayoutParams(-1, -1, 2032, 256, -3))
        panel.windowManager = manager
    }

    /** Turns the lookup off (OverlayToggleAction 1): unless the finger still drags, the panel goes. */
    fun dismiss(): Boolean {
        if (OverlayToggleAction(this, hiddenFlag, host, liveFlag).invoke() as Boolean) return false
        remove()
        return true
    }

    /** The service goes: the lookup stops (OverlayDismissAction) and the panel goes. */
    fun release() {
        OverlayDismissAction(this, panel, hiddenFlag, host, liveFlag).invoke()
        remove()
    }

    /** A button of the panel opened a screen: the lookup stops and the panel goes; what the button started goes on. */
    fun close() {
        OverlayDismissAction(this, panel, hiddenFlag, host, liveFlag).invoke()
        panel.windowManager?.removeView(panel)
        panel.windowManager = null
    }

    private fun remove() {
        panel.windowManager?.removeView(panel)
        panel.windowManager = null
        scope.cancel()
    }

    fun cancelDrag() {
        handler.removeCallbacks(dragCallback)
        pending = false
        dragJob?.cancel()
        dragJob = null
    }

    /** The finger rests (DragCallback): the word under the last point is looked up. */
    fun lookupAtRest() {
        dragJob?.cancel()
        dragJob = scope.launch { runLookup() }
    }

    /** Looks up the word under the last point among the words read, once the screen has been read. */
    suspend fun runLookup() {
        runLookup(pendingItems ?: return)
    }

    /** Reads the screen: its lines, and the dictionary words in each with their boxes; then looks up at the last point. */
    suspend fun recognizeScreen() {
        card.visibility = View.INVISIBLE
        val bitmap = host.captureController.capture(displayId) ?: return
        screenshotPath = withContext(Dispatchers.IO) { CaptureCache.saveScreenshot(host, bitmap, displayId) }
        val lines = withContext(Dispatchers.Default) { bitmapOcr("screen", bitmap) } ?: return
        lastRegions = lines
        lastText = lines.joinToString("\n") { it.text }
        val dictionary = DictionaryRepository.getCacheFor(host)
        val items = ArrayList<JapaneseOcr.Word>()
        for (line in lines) {
            val text = line.text
            var from = 0
            for (entry in withContext(Dispatchers.IO) { dictionary.tokenizeLookup(text) }) {
                var at = text.indexOf(entry.surface, from)
                if (at < 0) at = text.indexOf(entry.surface)
                if (at < 0) continue
                from = at + entry.surface.length
                // Characters of a line are taken as equally wide.
                val box = line.bounds
                val left = box.left + box.width() * at / text.length
                val right = box.left + box.width() * from / text.length
                items.add(JapaneseOcr.Word(entry.surface, entry.term, entry.reading, Rect(left, box.top, right, box.bottom), line.groupText))
            }
        }
        pendingItems = items
        runLookup()
    }

    /** Looks up [term] itself, without reading the screen. */
    suspend fun recognizeTerm(term: String) {
        lastQuery = term
        val found = find(term) ?: return
        word = found
        showWord(found, null)
    }

    /**
     * Shows the entry of the word under ([x], [y]); nothing changes off the words or on the word shown. Items that are
     * not [fromPreapproved] are shown only when the dictionary holds their term.
     */
    suspend fun lookup(x: Int, y: Int, items: List<JapaneseOcr.Word>, fromPreapproved: Boolean) {
        val item = items.firstOrNull { it.bounds.contains(x, y) } ?: return
        if (item == shown) return
        val found = find(item.term) ?: if (fromPreapproved) find(item.surface) else null
        if (found == null) return
        shown = item
        word = found
        sentence = item.sentence
        showWord(found, item.bounds)
    }

    private suspend fun find(term: String): JishoWord? = withContext(Dispatchers.IO) {
        val dictionary = DictionaryRepository.getCacheFor(host)
        val db = dictionary.getDatabase() ?: return@withContext null
        val ids = dictionary.findEntryIds(db, term)
        if (ids.isEmpty()) null else (dictionary.loadEntries(db, ids, null).data.firstOrNull() as JishoWord?)?.also { it.entryId = ids.first().toString() }
    }

    private fun showWord(found: JishoWord, under: Rect?) {
        val form = found.japanese.firstOrNull() as JapaneseForm?
        val text = StringBuilder(form?.word ?: found.slug)
        form?.reading?.let { if (it != form.word) text.append(" 【").append(it).append('】') }
        found.senses.forEachIndexed { i, sense ->
            text.append('\n').append(i + 1).append(". ").append((sense as JishoSense).englishDefinitions.joinToString("; "))
        }
        Log.d("DragLookup", "shown: $text")
        result.text = text
        if (under != null) card.y = under.bottom.toFloat()
        card.visibility = View.VISIBLE
    }

    /** The word as it goes to Anki: AnkiPermissionActivity asks for AnkiDroid's permission, then shows the card's review. */
    fun buildReviewIntent(context: Context, word: String, reading: String, partsOfSpeech: String, definitions: String,
                          entryId: String?, sentence: String?, translation: String?): Intent =
        Intent(context, AnkiPermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("extra_word", word).putExtra("extra_reading", reading).putExtra("extra_pos", partsOfSpeech)
            .putExtra("extra_definition", definitions).putExtra("extra_screenshot_path", screenshotPath)
            .putExtra("extra_sentence_original", sentence).putExtra("extra_sentence_translation", translation)
            .putExtra("extra_source_lang", "ja")

    companion object {
        @JvmField val pendingKeys: MutableSet<String> = HashSet()
    }
}
