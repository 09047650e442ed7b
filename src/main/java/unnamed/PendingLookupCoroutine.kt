package unnamed

import android.graphics.Rect

suspend fun OverlayPresenter.lookupAndRender(
    text: String,
    tap: TapSpan,
    requestId: Int,
    isChinese: Boolean,
) {
    val span = tap.span
    val view = overlayView
    val result = try {
        WordLookup.lookup(
            context.applicationContext,
            text,
            span.index,
            tap.sourceText,
            tap.contextText,
            tap.options,
        )
    } catch (e: Exception) {
        // A failed lookup is dropped and nothing is rendered.
        return
    }
    try {
        // Render only if no newer request was made and the text is unchanged.
        if (requestId == requestCounter && view.currentText() == text) {
            val rect = Rect()
            // If the span has no bounds in the view, no result is shown.
            if (view.boundsOf(span, rect)) {
                showLookupResult(tap.span, rect, result, isChinese, text)
            }
        }
    } catch (e: Exception) {
        // A failed render is ignored.
    }
}
