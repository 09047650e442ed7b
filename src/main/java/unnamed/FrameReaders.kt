package unnamed

import android.os.Build
import java.util.concurrent.atomic.AtomicLong

/**
 * The OCR readers of the camera and the image import: each reads a frame, or the crop the request
 * names, with the shared [OcrProcessor] in the source language, and tags its reads for the logs.
 */
object FrameReaders {
    private val nextTrace = AtomicLong()

    /** A reader for [source]; precise and quick reads both go through the processor, with the OCR pack chosen for the request's surface. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun readerFor(source: SourceLangId, precise: Boolean): FrameReader = object : FrameReader {
        override suspend fun read(bitmap: android.graphics.Bitmap, request: OcrRequest): OcrOutput {
            val crop = request.crop.rect
            val result = OcrProcessor.instance.recognizeRegions(
                bitmap,
                source,
                Build.VERSION.SDK_INT,
                regionOfInterest = crop?.let { RegionOfInterest(it) },
                settings = OcrSettings(ContextChecks.appContext).apply {
                    scope = when (request.surface) {
                        OverlayMode.IMPORT -> SettingsStore.IMPORT
                        OverlayMode.CAMERA -> SettingsStore.CAMERA
                        else -> SettingsStore.GLOBAL
                    }
                },
                debug = request.debug,
            )
            val engine = result?.engineBackend?.let { OcrEngineInfo(it.name, it.version) }
            return OcrOutput(result, engine, null)
        }
    }

    /** A tag naming one read in the logs: [prefix] and a running number. */
    @JvmStatic
    fun newTraceId(prefix: String): String = prefix + "-" + nextTrace.incrementAndGet()

    /** [newTraceId] under the name the camera session calls. */
    @JvmStatic
    fun requestTag(prefix: String): String = newTraceId(prefix)
}
