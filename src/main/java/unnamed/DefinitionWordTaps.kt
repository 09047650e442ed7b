package unnamed

import android.graphics.Rect
import kotlinx.coroutines.launch

/**
 * Word taps in a definitions page (rows with data-words). A tap reports the run of text it fell in
 * (PTBridge.onText); the word under it becomes the highlight's node, and the page is asked to mark
 * it. The page answers with the mark's box (PTBridge.onMark); once the box is known, the word is
 * looked up in its run and the lookup shown at the box.
 */
object DefinitionWordTaps {
    /** The renderer's highlight, when the page's host follows word taps (LambdaDispatcher kind 16). */
    private fun highlightOf(renderer: DefinitionsRenderer): HighlightController? =
        renderer.hostListener?.target as? HighlightController

    @JvmStatic
    fun onText(holder: WebViewHolder, generation: Int, rowId: String, runId: Int, lang: String, dict: String, text: String, offset: Int) {
        val renderer = holder.client?.renderer ?: return
        // A tap on a page that has been rendered again since is dropped.
        if (generation != renderer.generation) return
        val label = renderer.textByKey[rowId] ?: return
        val row = renderer.items.firstOrNull { it.getLabel() == label } ?: return
        val listener = renderer.hostListener ?: return
        renderer.scope.launch {
            val spans = DictionaryLookup3.prepareDictionary(renderer.context, text)
            val span = spans.firstOrNull { offset >= it.range.first && offset <= it.range.last } ?: return@launch
            // The node's title is its run, the text the popup looks the word up in.
            listener.invoke(row, HighlightNode(runId, text, span))
        }
    }

    @JvmStatic
    fun onMark(holder: WebViewHolder, markId: Int, left: Int, top: Int, width: Int, height: Int) {
        val renderer = holder.client?.renderer ?: return
        val highlight = highlightOf(renderer) ?: return
        val node = highlight.currentNode ?: return
        if (node.key != markId) return
        // A box of no width: the run is no longer the page's.
        if (width <= 0) {
            node.bounds = null
            return
        }
        node.bounds = NodeBounds(left.toFloat(), top.toFloat(), width.toFloat(), height.toFloat())
        if (node.requested) return
        node.requested = true
        val span = node.selection
        highlight.scope.launch {
            val lookup = DictionaryLookup.lookupSenses(
                renderer.context, node.title, span.range.first, span.lookupForm, span.reading, span.token,
            )
            // The node may have been replaced or its box scrolled away meanwhile.
            if (highlight.currentNode !== node) return@launch
            val rect = Rect()
            if (!highlight.isInside(span.range, rect)) return@launch
            OverlayPresenter.show(highlight.host, span.range, rect, lookup, false, node.title)
        }
    }
}
