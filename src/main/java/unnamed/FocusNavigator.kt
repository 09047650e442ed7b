/*
 * Plays two roles: it runs a text lookup in a coroutine scope and publishes its progress as a
 * state flow, and it moves a focus highlight among on-screen candidates for key navigation. load
 * cancels earlier jobs, publishes the loading state, then the loaded state with the result.
 * startLoading prefetches details only after that, and reset returns to idle. The focus methods
 * measure candidates in screen coordinates, pick one, and scroll the host or request view focus
 * before redrawing the highlight. The no-argument constructor leaves the lookup fields
 * uninitialised, and the owner must set host and the rect and buffer fields before any focus
 * method runs.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FocusNavigator {
    // Lookup state, set up by the scope constructor.
    lateinit var scope: CoroutineScope
    /**
     * Written only here; observers read stateSnapshot, the read-only view of the same flow.
     */
    lateinit var stateFlow: MutableStateFlow<NavigatorState>
    lateinit var stateSnapshot: StateFlow<NavigatorState>
    /**
     * Job of the current load; cancelled by load and reset.
     */
    var sendFlow: Job? = null
    /**
     * Job of the detail prefetch started by startLoading.
     */
    var loadFlow: Job? = null
    var currentText: String? = null
    /**
     * Set only when a load job finishes, and cleared by load and reset.
     */
    var currentResult: SettledLookup? = null
    /**
     * Read by cacheResult to reuse its tables when its text matches the sentence; cleared by load
     * and reset.
     */
    var cachedLookup: LookupSnapshot? = null
    /** Told after each change of the lookup state; the owner's share action follows it. */
    @JvmField
    var onChanged: Supplier<*>? = null

    // Focus navigation state, filled in by the owner.
    lateinit var host: ViewportHelper
    /**
     * Last focused candidate; when null, updateHighlight hides the highlight.
     */
    var selectedCandidate: FocusCandidate? = null
    @JvmField
    var focusedView: View? = null
    /** The joystick tracker that scrolls the focused content (a GestureTracker). */
    @JvmField
    var selectedIndex: Any? = null
    /**
     * Needs at least two slots, because getLocationOnScreen writes x and y into it.
     */
    lateinit var locationBuffer: IntArray
    /**
     * Reused by updateHighlight as the output rect, so no new Rect is made per redraw.
     */
    lateinit var lastBounds: Rect
    lateinit var viewportBounds: Rect
    lateinit var highlightBounds: Rect

    /**
     * The state starts as IdleState.
     */
    constructor(scope: CoroutineScope) {
        this.scope = scope
        val flow = MutableStateFlow<NavigatorState>(IdleState)
        stateFlow = flow
        stateSnapshot = flow.asStateFlow()
    }

    /**
     * Leaves scope and both state flows uninitialised, so the lookup methods would throw if
     * called.
     */
    constructor()

    /**
     * Clears focusedView first, so a second call does nothing. It then delivers a key-up with no
     * matching key-down, flagged canceled and stamped with the current uptime.
     */
    fun sendEnterKey() {
        val view = focusedView ?: return
        focusedView = null
        val now = SystemClock.uptimeMillis()
        view.onKeyUp(
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0, 0, -1, 0, KeyEvent.FLAG_CANCELED)
        )
    }

    /**
     * Keeps the input order and drops candidates with no visible bounds; each kept one gets its
     * own Rect.
     */
    fun collectVisible(list: List<FocusCandidate>): ArrayList<Pair<FocusCandidate, Rect>> {
        val result = ArrayList<Pair<FocusCandidate, Rect>>()
        for (candidate in list) {
            val rect = Rect()
            if (computeVisibleBounds(candidate, rect)) {
                result += candidate to rect
            }
        }
        return result
    }

    /**
     * A boundsSource overrides measuring the view. Otherwise the view must be shown and have a
     * positive size: a 50×20 view at screen (100, 200) gives (100, 200, 150, 220).
     */
    fun computeVisibleBounds(candidate: FocusCandidate, rect: Rect): Boolean {
        candidate.boundsSource?.let { return it.visibleBounds(rect) }
        val source = candidate.view
        val location = locationBuffer
        if (!source.isShown || source.width <= 0 || source.height <= 0) return false
        source.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        rect.set(x, y, x + source.width, y + source.height)
        return true
    }

    /**
     * Runs only when there is a result, the state is loaded and no prefetch is still active; it
     * uses the text of that result.
     */
    fun startLoading(context: Context) {
        val result = currentResult ?: return
        if (stateFlow.value !is LoadedState) return
        if (loadFlow?.isActive == true) return
        val selectedText = result.text
        loadFlow = scope.launch {
            DetailPrefetcher.prefetch(context, result, selectedText, this@FocusNavigator)
        }
    }

    /**
     * onChanged is told only after the state is back to idle.
     */
    fun reset() {
        sendFlow?.cancel()
        loadFlow?.cancel()
        currentResult = null
        currentText = null
        cachedLookup = null
        stateFlow.value = IdleState
        onChanged?.invoke()
    }

    fun focusTopmost() {
        var candidates = collectVisible(host.visibleRects())
        val contentBounds = Rect()
        val hasContent = host.getScreenBounds(contentBounds)
        if (hasContent) {
            val filtered = ArrayList<Pair<FocusCandidate, Rect>>()
            for (it in candidates) {
                // Candidates outside the group are always kept; those inside must overlap the
                // host's screen bounds.
                val keep = !host.isInGroup(it.first.view) || Rect.intersects(it.second, contentBounds)
                if (keep) filtered += it
            }
            // If the filter leaves nothing, the unfiltered list is used.
            if (filtered.isNotEmpty()) candidates = filtered
        }
        if (candidates.isEmpty()) {
            // Falls back to the rendered rects only when no visible candidate exists.
            candidates = collectVisible(host.renderedRects())
        }
        val bounds = candidates.map { toBounds(it.second) }
        // Topmost first, then leftmost; the earliest one wins a tie.
        var topIndex = -1
        for (index in bounds.indices) {
            if (topIndex >= 0) {
                val best = bounds[topIndex]
                val current = bounds[index]
                // With tops 10/left 50 and then 10/20, the second wins. An exact tie keeps the
                // earlier one.
                if (current.top > best.top || (current.top == best.top && current.left >= best.left)) continue
            }
            topIndex = index
        }
        if (topIndex >= 0) {
            focusCandidate(candidates[topIndex].first, candidates[topIndex].second)
        }
    }

    /** Focuses [candidate] at its visible bounds; one that is not on screen is left alone. */
    fun moveTo(candidate: FocusCandidate) {
        val rect = Rect()
        if (computeVisibleBounds(candidate, rect)) focusCandidate(candidate, rect)
    }

    /**
     * highlightBounds is set before any scrolling; updateHighlight then measures again after the
     * scroll.
     */
    fun focusCandidate(b: FocusCandidate, rect: Rect) {
        selectedCandidate = b
        highlightBounds.set(rect)
        if (host.isInGroup(b.view)) {
            var target = rect
            b.boundsSource?.let {
                val g = Rect()
                if (it.scrollBounds(g)) target = g
            }
            val visibleArea = Rect()
            if (host.getScreenBounds(visibleArea)) {
                // Scrolls as little as needed. A target bottom of 900 against a visible bottom of
                // 800 gives 100, and a top of 50 against 100 gives -50. A target taller than the
                // area aligns its bottom, because that check comes first.
                val scrollBy = when {
                    target.bottom > visibleArea.bottom -> target.bottom - visibleArea.bottom
                    target.top < visibleArea.top -> target.top - visibleArea.top
                    else -> 0
                }
                if (scrollBy != 0) host.scrollBy(scrollBy)
            }
        } else {
            FocusRequester.requestFocus(b.view)
        }
        updateHighlight()
    }

    /**
     * Clears the old result and publishes the loading state before launching, so observers never
     * see a stale result while waiting. Cancelling the previous job stops its own state update at
     * its next suspension.
     */
    fun load(context: Context, text: String) {
        sendFlow?.cancel()
        loadFlow?.cancel()
        currentResult = null
        cachedLookup = null
        currentText = text
        stateFlow.value = LoadingState
        onChanged?.invoke()
        sendFlow = scope.launch {
            val result = loadSnapshot(this@FocusNavigator, context, text)
            currentResult = result
            stateFlow.value = LoadedState(result)
            onChanged?.invoke()
        }
    }

    /**
     * Measures again on each call, so the highlight follows scrolling. It is hidden when the
     * candidate is gone or off screen.
     */
    fun updateHighlight() {
        val viewport = viewportBounds
        val destination = lastBounds
        val candidate = selectedCandidate
        if (candidate == null) {
            host.setHighlight(null, null)
            return
        }
        if (!computeVisibleBounds(candidate, destination)) {
            host.setHighlight(null, null)
            return
        }
        // The viewport is passed as a clip only for group members whose host has screen bounds.
        val parent = if (!host.isInGroup(candidate.view) || !host.getScreenBounds(viewport)) null else viewport
        highlightBounds.set(destination)
        host.setHighlight(destination, parent)
    }

    /**
     * Blank translations are ignored. When the cached lookup is for the same sentence, its tables
     * are copied into SentenceCache under its lock. Otherwise the cache is reset for the sentence
     * and holds only the translation and detail.
     */
    fun cacheResult(sentence: String, translation: String, detail: String?) {
        if (translation.isBlank()) return
        val cached = cachedLookup
        if (cached != null && cached.text == sentence) {
            val glosses = MapCopies.copyAsLinked(cached.table.entries)
            val table = cached.table
            val sources = table.sources
            val alternates = MapCopies.indexAsLinked(table.entries)
            val analysis = cached.analysis
            synchronized(SentenceCache.lock) {
                // onSentenceChanged runs before the fields change, and only when the sentence
                // differs.
                if (SentenceCache.sentence != sentence) {
                    SentenceCache.onSentenceChanged(sentence)
                }
                SentenceCache.sentence = sentence
                SentenceCache.translation = translation
                SentenceCache.detail = detail
                SentenceCache.glosses = glosses
                SentenceCache.glossSources = sources
                SentenceCache.alternates = alternates
                // An analysis made for another sentence is not kept.
                SentenceCache.analysis = if (analysis == null || analysis.sentence != sentence) null else analysis
            }
            return
        }
        synchronized(SentenceCache.lock) {
            SentenceCache.resetFor(sentence)
            SentenceCache.translation = translation
            SentenceCache.detail = detail
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadSnapshot(navigator: FocusNavigator, context: Context, text: String): SettledLookup {
            val settings = AppSettings(context)
            val language = settings.sourceLanguage()
            val engine = LanguageEngineRegistry.getEngine(context, language)
            val lookupContext = WordLookupContext(engine, settings.targetLang, settings.targetChineseVariant)
            val analysis = withContext(Dispatchers.IO) { engine.analyze(text) }
            val senses = DictionaryLookup.resolveImportedSenses(engine, text, analysis)
            return SettledLookup(text, lookupContext, language, senses, analysis)
        }

        @JvmStatic
        fun pickNearestCandidate(
            direction: Direction,
            navigator: FocusNavigator,
            candidates: ArrayList<Pair<FocusCandidate, Rect>>,
            origin: SimpleRect
        ): Boolean {
            // bounds keeps the order of candidates, so the index returned by findNearest picks the
            // matching candidate; when nothing lies in that direction, the result is false.
            val bounds = candidates.map { toBounds(it.second) }
            val result = FocusSearch.findNearest(origin, bounds, direction)
            if (result != null) {
                navigator.focusCandidate(candidates[result].first, candidates[result].second)
                return true
            }
            return false
        }

        @JvmStatic
        fun toBounds(rect: Rect) = SimpleRect(rect.left, rect.top, rect.right, rect.bottom)
    }
}
