package unnamed

import kotlinx.coroutines.launch

/**
 * The lens's load job over a frozen frame (SuspendTask 17, launched by SelectionTouchHandler on
 * DOWN with the blocks that hit testing uses): each block's text split into its tap spans, as the
 * result sheet's text is; then the word under the finger is shown.
 */
suspend fun loadLensBlocks(machine: StringStateMachine, blocks: List<TextBlock>) {
    val spans = HashMap<TextBlock, List<TapSpan>>()
    for (block in blocks) {
        spans[block] = DictionaryLookup3.prepareDictionary(machine.context, block.text)
    }
    machine.blockSpans = spans
    machine.trackPointer(machine.pointerX, machine.pointerY)
}

/**
 * The word of [block] under ([x], [y]) looked up as a tap on the result sheet's text looks it up,
 * and shown in [machine]'s lens; where no word of the block is, the lens shows no word. The block
 * carries no character boxes here, so its characters are taken as even steps along it.
 */
@Suppress("UNCHECKED_CAST")
fun showLensWord(machine: StringStateMachine, block: TextBlock, x: Float, y: Float) {
    val spans = machine.blockSpans[block] as List<TapSpan>? ?: return
    val text = block.text
    val bounds = block.bounds
    val along = if (block.orientation == Orientation.VERTICAL) {
        (y - bounds.top) / Math.max(1, bounds.height())
    } else {
        (x - bounds.left) / Math.max(1, bounds.width())
    }
    val offset = (along * text.length).toInt()
    val span = spans.firstOrNull { offset >= it.range.first && offset <= it.range.last }
    if (span == machine.lensSpan) return
    machine.lensSpan = span
    machine.lookupJob?.cancel()
    if (span == null) {
        machine.magnifier.setWord(null)
        machine.magnifier.lensView?.updateHeader(null, null, null)
        return
    }
    machine.lookupJob = machine.scope.launch {
        val lookup = DictionaryLookup.lookupSenses(machine.context, text, span.range.first, span.lookupForm, span.reading, span.token)
        OverlayPresenter.showLookup(machine.magnifier, null, lookup, lookup.word.entry != null, false, SentinelMarker.secondary)
    }
}
