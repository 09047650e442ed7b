package unnamed

import android.graphics.BitmapFactory
import com.lorvirix.CaptureService
import com.lorvirix.model.OcrProvenance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Translates the saved screenshot of [provenance] again into the pill once the user has picked
 * another engine: the picture is decoded off the main thread (nothing happens when it cannot be
 * read) and the new capture is bound to the pill.
 */
class CaptureLaunchBlock(
    private val owner: CapturePillController,
    private val service: CaptureService,
    private val provenance: OcrProvenance,
    private val animationsOn: Boolean,
    private val savedFilePath: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(
        owner: CapturePillController,
        service: CaptureService,
        provenance: OcrProvenance,
        animationsOn: Boolean,
        savedFilePath: String,
        completion: kotlin.coroutines.Continuation<*>?,
        kind: Int,
    ) : this(owner, service, provenance, animationsOn, savedFilePath)

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(savedFilePath) } ?: return
        // Without recorded flags, the frame is taken to show system UI but not the app's overlays.
        val frame = CaptureFrame(
            bitmap,
            provenance.frameIncludesSystemUi ?: true,
            provenance.frameIncludesOwnOverlays ?: false,
            provenance.frameGeometry,
        )
        owner.bindSession(service.startCapture(frame, provenance.displayId, provenance.region, provenance.sourceLangId, animationsOn))
    }
}
