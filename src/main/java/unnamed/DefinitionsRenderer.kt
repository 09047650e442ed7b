/*
 * Renders a list of definition rows into a WebView pane inside the given container, and shows a
 * plain TextView note when no WebView can be obtained. setItems chooses between a full render and
 * patching only the changed cards in place. render bumps the generation counter, clears the key
 * and style tables, attaches the WebView, and then pulls rows in batches of eight through
 * loadNextBatch; maybeLoadMore asks for the next batch while loaded content ends within two screen
 * heights of the visible bottom. Rows are addressed in the page by generated keys, and a shared
 * pooled WebView holder is reference-counted through acquireWarmUp and reset.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvirix.R
import com.lorvirix.model.ImportedSenseGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Owns the WebView definitions pane.
 */
class DefinitionsRenderer(
    val context: Context,
    val container: ViewGroup,
    val scope: CoroutineScope,
    val themeSource: () -> PtTheme,
    val eventHandler: (row: LabelProvider, data: String) -> Unit,
    @JvmField
    val limiter: () -> Int = { 4 },
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val hostListener: LambdaDispatcher? = null,
) : DispatchCallback2 {
    // Layout that hosts the WebView. render creates it only when null; reset and
    // showWebViewFallback remove it.
    var keys: ScrollAwareFocusLayout? = null
        set(value) {
            field = value
            webContainer = value
        }

    /** [keys], as the results screen reads it. */
    @JvmField var webContainer: View? = null
    // Current WebView holder. While it is null, the next render must obtain and theme a WebView.
    var bridge: WebViewHolder? = null
    @JvmField var fallbackView: TextView? = null
    // Whether this renderer holds one count in WebViewWarmUpController.refCount, so acquireWarmUp
    // and reset stay balanced.
    var warmUpHeld = false
    @JvmField
    var items: List<LabelProvider> = emptyList()
    var query: String = ""
    var selectedIndex = -1
    // Maps a row label to its page key such as "k0"; textByKey is the reverse map. Both are
    // cleared on render, but nextKeyId is not, so keys keep growing across renders.
    val keyByText = HashMap<String, String>()
    @JvmField
    val textByKey = HashMap<String, String>()
    var styleMap: Map<String, String> = emptyMap()
    // Incremented by every render and reset, and handed to each background chunk together with the
    // rows it renders.
    @JvmField
    var generation = 0
    var rebuildCount = 0
    var nextKeyId = 0
    val renderedKeys = HashSet<String>()

    /** [renderedKeys], as the chunk builder names them: the stylesheets already applied. */
    val seenKeys: HashSet<String> get() = renderedKeys
    // Per-label count of in-place patches. The first patch of a row gets version 1.
    val textVersion = HashMap<String, Int>()

    /** [textVersion], as the chunk builder names it. */
    val versionByText: HashMap<String, Int> get() = textVersion
    // Pixel height given to the layout by measureContent, never below 1.
    @JvmField var contentHeight = 1
    // Rows before this index count as requested. loadNextBatch starts from it, and setItems
    // patches only rows below it.
    var loadedCount = 0

    /** [loadedCount], as the chunk builder names it. */
    var loadIndex: Int
        get() = loadedCount
        set(value) {
            loadedCount = value
        }
    var loadJob: Job? = null
    @JvmField var settled = false
    @JvmField var tokens: List<ElementRef> = emptyList()
    // Per-label row band; start and size are in dp, since they are compared with scroll positions
    // divided by density.
    @JvmField
    var tokenPixels: Map<String, HeadPosition> = emptyMap()
    // Scroll anchor recorded by handleAction; setItems sets its flag when the targeted row's
    // relevant field changed.
    @JvmField
    var action: OcrOverlayHolder? = null
    @JvmField
    var cursorToken: ElementRef? = null
    @JvmField val density = context.resources.displayMetrics.density
    @JvmField
    val isRtl = context.resources.configuration.layoutDirection ==
        View.LAYOUT_DIRECTION_RTL
    val appContext = context.applicationContext

    // jsListener and keyListener are separate instances: one becomes the WebView client, the other
    // the layout's key handler.
    val jsListener = DefinitionHolder(this)
    @JvmField val scrollListener = ScrollChangeDispatcher(1, this)
    val attachListener = AttachStateListener(1, this)
    val keyListener = DefinitionHolder(this)

    companion object {
        @JvmStatic
        suspend fun loadDefinitions(
            renderer: DefinitionsRenderer,
            rows: List<LabelProvider>,
            ids: ArrayList<String>,
            query: String,
            styles: Map<String, String>
        ): LookupTables {
            // Senses from every row are gathered so that a single fetch serves the whole batch.
            val rowList = ArrayList<ImportedSenseGroup>()
            for (row in rows) {
                rowList.addAll(sensesOf(row))
            }
            // The fetch may return null, in which case only the passed styles are used.
            val fetched = StyledSenseFetcher.fetchBySenseRowids(renderer.appContext, query, rowList)
            var map = styles
            if (fetched != null) {
                val labelMap = fetched.labels
                // With Map.plus the right side wins, so a fetched label replaces a style under the
                // same key.
                map = map.plus(labelMap)
            }
            val renderedContent = ArrayList<Any>()
            // ids must be parallel to rows: ids[i] is the page key for rows[i].
            for (i in rows.indices) {
                renderedContent.add(
                    ReadingCardHtml.renderRow(
                        renderer.context,
                        rows[i],
                        ids[i],
                        fetched?.globals ?: emptyMap<Long, String>(),
                        query
                    )
                )
            }
            return LookupTables(
                renderedContent,
                map,
                fetched?.globals ?: emptyMap<Long, String>()
            )
        }

        // MoreRow and WordSense carry no senses, nor does any other LabelProvider subtype.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun sensesOf(row: LabelProvider): List<ImportedSenseGroup> = (when (row) {
            is Candidate2 -> row.data.importedGroups
            is ImportedRow -> row.senses
            is TargetRow -> row.senses
            is MoreRow, is WordSense -> emptyList<ImportedSenseGroup>()
            else -> emptyList<ImportedSenseGroup>()
        }) as List<ImportedSenseGroup>

        /** Quotes [value] as a JS string literal that is also safe for U+2028/U+2029. */
        @JvmStatic
        fun jsString(value: String): String {
            // quote adds the surrounding double quotes and escapes the string; the replaces then
            // turn each raw U+2028/U+2029 into the six-character escape.
            val quoted = JSONObject.quote(value)
            return quoted.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
        }
    }

    fun setItems(newQuery: String, newItems: List<LabelProvider>) {
        // An empty list with no WebView yet is only stored, so no WebView is warmed up or created.
        if (newItems.isEmpty() && bridge == null) {
            items = newItems
            query = newQuery
            return
        }
        acquireWarmUp()
        val node = bridge
        val pending = action
        // In-place patching requires an existing WebView, the same query, and the same labels in
        // the same order.
        val sameRows = node != null &&
            newQuery == query &&
            newItems.size == items.size &&
            newItems.indices.all { newItems[it].getLabel() == items[it].getLabel() }
        // New senses may only refer to rowids that the current senses already carry.
        val sensesEqual = sameRows && newItems.indices.all {
            val currentSenses = sensesOf(items[it])
            val proposedSenses = sensesOf(newItems[it])
            // Identical sense lists pass without building the rowid set.
            if (proposedSenses == currentSenses)
                return@all true

            // Set of the non-null rowids the current row already carries.
            val current = currentSenses.flatMap { group ->
                group.senses.mapNotNull { sense -> sense.scRowid }
            }.toSet()
            proposedSenses.all { group ->
                group.senses.all { sense ->
                    val rowid = sense.scRowid
                    // Null rowids always pass. With current {5,7}, proposed rowids 5 and null
                    // pass, but 9 forces a full render.
                    rowid == null || rowid in current
                }
            }
        }
        // Any mismatch takes the full path, which also counts the rebuild.
        if (!sameRows || !sensesEqual) {
            items = newItems
            query = newQuery
            rebuildCount++
            render()
            return
        }

        // Same rows: patch the changed cards in place.
        val old = items
        // The previous list stays in old so rows can be compared below.
        items = newItems
        if (pending != null) {
            // The pending anchor's row is found by label. Its flag records whether mode
            // ("trailing") or payload (other actions) changed.
            val index = newItems.indexOfFirst { it.getLabel() == pending.target }
            if (index >= 0) {
                val cardMode = pending.data == "trailing"
                val previous = old[index] as? Candidate2
                val proposed = newItems[index] as? Candidate2
                if (previous != null && proposed != null) {
                    val changed = if (cardMode) previous.mode != proposed.mode else previous.payload != proposed.payload
                    if (changed)
                        pending.flag = true
                }
            }
        }
        // Row contents may differ, so focusability is computed again.
        updateFocusable()

        // Only rows already requested are patched; later rows get the new data when their batch
        // loads. With loadedCount 8 and 20 items, indices 0..7 are checked.
        val shared = min(loadedCount, newItems.size)
        for (i in 0 until shared) {
            // Rows that are equal by equals are skipped.
            if (newItems[i] != old[i]) {
                val item = items[i]
                // Rows that never received a page key have nothing to patch.
                val replacement = keyByText[item.getLabel()] ?: continue
                val version = (textVersion[item.getLabel()] ?: 0) + 1
                textVersion[item.getLabel()] = version
                // The generation, query and styles are captured now so the coroutine works from
                // this snapshot.
                val requestGeneration = generation
                val currentQuery = query
                val styles = styleMap
                val chunk =
                    DefinitionChunkCoroutine(
                        this,
                        requestGeneration,
                        item,
                        version,
                        replacement,
                        styles,
                        currentQuery
                    )
                // Each changed row runs in its own coroutine, which is not stored in loadJob.
                scope.launch(block = chunk)
            }
        }
    }

    // Runs once per renderer until reset: it takes one count and recreates the pooled holder if it
    // is missing or destroyed.
    fun acquireWarmUp() {
        if (warmUpHeld)
            return
        warmUpHeld = true
        WebViewWarmUpController.refCount++
        val pooled = WebViewWarmUpController.holder
        if (pooled == null || pooled.destroyed) {
            WebViewWarmUpController.holder = WebViewHolder.create(context)
        }
    }

    fun reset() {
        // reset cancels the batch, bumps the generation and tears down the WebView, layout and
        // fallback.
        loadJob?.cancel()
        loadJob = null
        generation++
        items = emptyList()
        loadedCount = 0
        settled = false
        tokens = emptyList()
        tokenPixels = emptyMap()
        action = null
        cursorToken = null
        bridge?.destroy()
        bridge = null
        keys?.let {
            it.removeOnAttachStateChangeListener(attachListener)
            // The scroll listener is registered only while attached, so it is removed under the
            // same condition.
            if (it.isAttachedToWindow)
                it.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            container.removeView(it)
        }
        keys = null
        contentHeight = 1
        fallbackView?.let(container::removeView)
        fallbackView = null
        // Releases this renderer's count without going below zero; the last release destroys the
        // pooled holder.
        if (warmUpHeld) {
            warmUpHeld = false
            if (WebViewWarmUpController.refCount > 0)
                WebViewWarmUpController.refCount--
            if (WebViewWarmUpController.refCount == 0) {
                WebViewWarmUpController.holder?.destroy()
                WebViewWarmUpController.holder = null
            }
        }
    }

    fun render() {
        // The in-flight batch is cancelled and the generation bumped before the tables are
        // cleared.
        loadJob?.cancel()
        loadJob = null
        generation++
        loadedCount = 0
        settled = false
        keyByText.clear()
        textByKey.clear()
        textVersion.clear()
        styleMap = emptyMap()
        tokens = emptyList()
        tokenPixels = emptyMap()
        action = null

        // WebView setup runs only when there is no bridge; otherwise the loaded page is reused and
        // only its content is reset.
        if (bridge == null) {
            // Take the pre-warmed WebView if it is still usable, else build a new one.
            val pooled = WebViewWarmUpController.holder
            val node = if (pooled != null && !pooled.destroyed) pooled else WebViewHolder.create(context)
            // The pool is emptied either way, and this renderer now owns the node.
            WebViewWarmUpController.holder = null
            if (node != null) {
                // Rebinds the holder's context wrapper to this renderer's context.
                node.contextWrapper.setBaseContext(context)
                // textZoom is a percentage, so a font scale of 1.15 gives 115.
                node.webView.settings.textZoom =
                    (context.resources.configuration.fontScale * 100f).roundToInt()
                // Adds an idle handler to the calling thread's message queue, so render must run
                // on a Looper thread; it also touches views.
                Looper.myQueue().addIdleHandler(WarmUpIdleHandler(context.applicationContext))
            }
            // Without a WebView, the fallback text is shown instead and loading stops.
            if (node == null) {
                showWebViewFallback()
                return
            }
            fallbackView?.let(container::removeView)
            fallbackView = null

            var layout = keys
            if (layout == null) {
                layout = ScrollAwareFocusLayout(context)
                keys = layout
                layout.setKeys(keyListener)
                layout.addOnAttachStateChangeListener(attachListener)
                // Added at 1 px high; measureContent sets the real height later.
                container.addView(layout, ViewGroup.LayoutParams(-1, 1))
                // No attach callback fires for an attach that already happened, so the scroll
                // listener is registered here.
                if (layout.isAttachedToWindow)
                    layout.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

            bridge = node
            node.client = jsListener
            node.script = query
            renderedKeys.clear()
            val webView = node.webView
            val host = layout.container
            // The host is cleared and the WebView detached from any earlier parent, because a view
            // can have only one parent.
            host.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)
            layout.hasFocusKeys = false
            host.scrollTo(0, 0)
            host.addView(webView, FrameLayout.LayoutParams(-1, -1))

            val theme = themeSource.invoke()
            val palette = theme.primary
            val foreground = cssColor(palette.foreground)
            val panel = cssColor(palette.panel)
            // Each pair becomes "name":"value", and they are joined into the body of a JS object
            // literal.
            val vars = listOf(
                "--pt-fg" to foreground,
                "--pt-secondary" to cssColor(palette.secondary),
                "--pt-hint" to cssColor(palette.hint),
                "--pt-accent" to cssColor(palette.accent),
                "--pt-panel" to panel,
                "--pt-divider" to cssColor(theme.divider),
                "--pt-band" to cssColor(theme.band),
                "--pt-outline" to cssColor(theme.outline),
                "--pt-wash" to cssColor(theme.wash),
                "--pt-press" to cssRgba(palette.foreground, 0.08f),
                "--pt-rail" to cssRgba(palette.accent, 0.35f),
                "--pt-link" to cssColor(theme.link),
                "--pt-chip" to cssRgba(palette.foreground, 0.1f),
                "--pt-common" to cssRgba(palette.accent, 0.16f),
                "--text-color" to foreground,
                "--fg" to foreground,
                "--background-color" to panel,
                "--canvas" to panel,
            ).joinToString(",") { "\"${it.first}\":\"${it.second}\"" }
            val direction = if (isRtl) "rtl" else "ltr"
            node.runScript(
                "ptTheme({vars:{$vars},dir:\"$direction\",fontPx:${palette.fontPx},cols:${theme.columns}})"
            )
        }

        updateFocusable()
        // With no rows, the page gets empty content tagged with the current generation, and the
        // pane collapses to 1 px.
        if (items.isEmpty()) {
            bridge?.runScript("ptSet('',$generation)")
            measureContent(1)
            return
        }
        loadNextBatch()
    }

    fun loadNextBatch() {
        val active = loadJob
        // Only one batch runs at a time, and nothing runs once every row has been requested.
        if (active?.isActive == true || loadedCount >= items.size) {
            return
        }
        val requestGeneration = generation
        val start = loadedCount
        // Up to eight rows: with loadedCount 16 and 20 items, the batch covers 16..19.
        val end = min(start + 8, items.size)
        // Copied, so later changes to items do not affect the running batch.
        val batch = items.subList(start, end).toList()
        val ids = ArrayList<String>()
        for (item in batch) {
            val label = item.getLabel()
            var key = keyByText[label]
            // A label keeps its key, and a new label takes the next counter value.
            if (key == null) {
                key = "k${nextKeyId++}"
                textByKey[key] = item.getLabel()
                keyByText[label] = key
            }
            ids.add(key)
        }
        val currentQuery = query
        val styles = styleMap
        val job = DefinitionChunkCoroutine(
            this,
            requestGeneration,
            start,
            batch,
            ids,
            currentQuery,
            styles
        )
        // Stored so that render and reset can cancel it.
        loadJob = scope.launch(block = job)
    }

    fun measureContent(height: Int) {
        // Layout params are reassigned only when the height really changes.
        contentHeight = max(1, height)
        keys?.also {
            val params = it.layoutParams
            if (params != null && params.height != contentHeight) {
                params.height = contentHeight
                it.layoutParams = params
            }
        }
    }

    fun onScrolled() = maybeLoadMore()

    fun maybeLoadMore() {
        // Nothing happens when every row is loaded or none is yet.
        if (loadedCount >= items.size || loadedCount <= 0)
            return
        val layout = keys ?: return
        val frame = Rect()
        // Visible bottom in the layout's own coordinates, or 0 when hidden.
        val visible = if (layout.isShown && layout.getLocalVisibleRect(frame)) frame.bottom else 0
        // With contentHeight 5000, a visible bottom of 1000 and a 2400 px screen, 4000 < 4800, so
        // another batch loads.
        if (contentHeight - visible < context.resources.displayMetrics.heightPixels * 2) {
            loadNextBatch()
        }
    }

    fun showWebViewFallback() {
        keys?.let(container::removeView)
        keys = null
        contentHeight = 1
        // The note is never added twice.
        if (fallbackView?.parent != null)
            return
        val palette = themeSource.invoke().primary
        val padding = (16f * density).roundToInt()
        val view = TextView(context).apply {
            text = context.getString(R.string.definitions_need_webview)
            setTextColor(palette.secondary)
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
            setTextSize(2, 14f)
            setPadding(
                padding,
                (12f * density).roundToInt(),
                padding,
                (12f * density).roundToInt()
            )
        }
        container.addView(view, ViewGroup.LayoutParams(-1, -2))
        fallbackView = view
    }

    // The layout is focusable only if some row offers something to act on.
    fun updateFocusable() {
        val layout = keys ?: return
        val current = items
        val visibleTokens = tokens
        layout.isFocusable = current.any { item ->
            when (item) {
                is Candidate2, is MoreRow, is TargetRow -> true
                is ImportedRow -> item.selection?.showRemove == true ||
                    (item.wordsMode && visibleTokens.any { it.key == item.id && it.text.isNotEmpty() })
                is WordSense -> item.removable || item.examples.any { (it as ExampleSense).removeIndex != null }
                else -> false
            }
        }
    }

    override fun dispatchAction(key: String, data: String) {
        // Keys are matched against row labels, and unknown keys are ignored.
        val row = items.firstOrNull { it.getLabel() == key } ?: return
        handleAction(row, data)
    }

    fun sendMark(start: Int, end: Int, active: Boolean, index: Int) {
        bridge?.runScript("ptMark($index,$start,$end,$active)")
    }

    /** Page pixels to view pixels (the page is laid out at the display density). */
    val scale: Float get() = density

    /** The page's WebView, null before the page is attached. */
    val webView: android.webkit.WebView? get() = bridge?.webView

    /** The page the highlight's scripts run in. */
    val script: WebViewHolder? get() = bridge

    /** Marks the part [start] until [end] of tap run [id]'s text; with [draw] the page paints it. */
    fun highlight(id: Int, start: Int, draw: Boolean, end: Int) {
        bridge?.runScript("ptMark($id,$start,$end,$draw)")
    }

    // Top of the visible part in pixels, or null when the layout is hidden or off screen.
    fun visibleTop(): Int? {
        val layout = keys ?: return null
        val frame = Rect()
        return if (layout.isShown && layout.getLocalVisibleRect(frame)) frame.top else null
    }

    fun handleAction(row: LabelProvider, data: String) {
        // When not visible, no anchor is kept and the event passes straight through.
        val anchorTop = visibleTop() ?: run {
            action = null
            eventHandler.invoke(row, data)
            return
        }
        val next = when (data) {
            "explain", "explain:close", "explain:retry", "trailing" -> {
                val candidate = row as? Candidate2
                val cardMode = data == "trailing"
                // For "trailing", an anchor is considered only when the mode is HIDE or SHOW.
                if (!cardMode || candidate?.mode == CardDisplayMode.HIDE || candidate?.mode == CardDisplayMode.SHOW) {
                    val anchor = tokenPixels[row.getLabel()]
                    val scroll = visibleTop()?.div(density)
                    // Anchors only when scrolled past the row's start. With a top of 300 px at
                    // density 2, scroll is 150 dp, so a start of 100 records an Action.
                    if (anchor != null && scroll != null && scroll > anchor.start) {
                        OcrOverlayHolder(row.getLabel(), data, anchorTop)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            else -> null
        }
        // Every call replaces the anchor, clearing it for other actions.
        action = next
        eventHandler.invoke(row, data)
    }

    fun buildTokenViews(): List<FocusCandidate> {
        val layout = keys ?: return emptyList()
        // Tokens with empty text get no focus candidate.
        return tokens.filter { it.text.isNotEmpty() }
            .map { FocusCandidate(layout, false, ClickAction(this, it.key, it.text)) }
    }

    fun adjustScrollOffset(token: ElementRef, rect: Rect) {
        // rect first gets the token's pixel bounds; every early exit leaves it unshifted.
        toPixelRect(token, rect)
        val position = tokenPixels[token.key] ?: return rect.offset(0, 0)
        val size = position.size
        val start = position.start
        val top = token.top
        // Only a token lying inside its row's band is shifted.
        if (top >= start && top + token.height <= start + size) {
            val scrollDp = visibleTop()?.div(density) ?: return rect.offset(0, 0)
            val match = tokens.firstOrNull { it.key == token.key } ?: return rect.offset(0, 0)
            // With match.top 100, height 50, size 80 and start 40, range is 30; a scroll of 60 dp
            // gives 20 dp, which is 40 px at density 2.
            val range = match.top + match.height - size - start
            val clamped = (scrollDp - start).coerceIn(0f, (if (range < 0) 0 else range).toFloat())
            return rect.offset(0, (clamped * density).roundToInt())
        }
        return rect.offset(0, 0)
    }

    override fun getElementBounds(token: ElementRef, rect: Rect) = adjustRectForToken(token, rect)

    fun adjustRectForToken(token: ElementRef, rect: Rect) {
        adjustScrollOffset(token, rect)
        val tokenHeight = tokenPixels[token.key]
        // A token below its row's band moves rect.top up by the band height in pixels.
        if (tokenHeight != null && token.top >= tokenHeight.start + tokenHeight.size) {
            rect.top -= (tokenHeight.size * density).roundToInt()
        }
    }

    fun toPixelRect(token: ElementRef, rect: Rect) {
        // dp bounds are converted to pixels, each edge rounded separately.
        rect.set(
            (token.left * density).roundToInt(),
            (token.top * density).roundToInt(),
            ((token.left + token.width) * density).roundToInt(),
            ((token.top + token.height) * density).roundToInt()
        )
    }

    fun setCursor(token: ElementRef?) {
        cursorToken = token
        // The token's label maps to its page key; without one, the page cursor is cleared.
        val key = if (token != null) keyByText[token.key] else null
        bridge?.runScript(
            if (key == null) "ptCursor(null,'')" else "ptCursor(${jsString(key)},${jsString(token!!.text)})"
        )
    }
}
