package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Renders page [index] of an imported document off the main thread for the viewer's page load
 * (SessionCoroutine case 2); null when the page cannot be rendered.
 */
class ImportDecodeTask(
    private val source: PageSource,
    private val index: Int,
    unused: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = source.renderPage(index)
}

/**
 * The page load's OCR job for a page with a stored result: ImportImageJob (kind 0), which saves
 * the page picture and publishes [payload] on [session] while [requestId] is still the latest.
 */
@Suppress("UNCHECKED_CAST")
fun OcrJob(
    session: ImageImportSession,
    bitmap: Bitmap,
    status: MutableStateFlow<*>,
    payload: ImportPayload,
    requestId: Long,
    unused: Continuation<*>?,
): suspend CoroutineScope.() -> Unit =
    ImportImageJob(session, bitmap, status, payload, requestId, unused) as suspend CoroutineScope.() -> Unit

/** The same for a page read before: the scene that ImportActivityCallback case 0 stored for it is the payload. */
fun OcrJob(
    session: ImageImportSession,
    bitmap: Bitmap,
    status: MutableStateFlow<*>,
    scene: CachedScene,
    requestId: Long,
    unused: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = OcrJob(session, bitmap, status, ImportPayload(scene.gatedOcr, scene.groupColors,
    scene.auW, scene.auH, scene.perGroup, scene.provenance, scene.panelText, scene.segments), requestId, unused)
