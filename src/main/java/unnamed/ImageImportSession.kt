/*
 * Runs OCR on an imported bitmap in a background coroutine, stores the recognized lines and their
 * translations in fields guarded by `lock`, and draws them as an overlay on an image view in the
 * container. startOcr increments requestCounter and launches runOcr after a delay; runOcr reads
 * the frame and passes the result to handleResult. handleResult checks the request id before
 * publishing and again inside each locked block, so a newer request or clear() makes older results
 * get dropped and their temp images deleted. Progress reaches callers through one MutableStateFlow
 * per request, which moves from progress to no-text, or to source-ready and then translated.
 * redraw copies the fields under the lock and increments the cache generation, and an overlay is
 * applied on the main thread only while that generation is still the latest.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import android.widget.FrameLayout
import com.lorvirix.CaptureService
import com.lorvirix.R
import com.lorvirix.imageimport.ImageImportActivity
import com.lorvirix.model.OcrProvenance
import com.lorvirix.model.TextSegment
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageOcrSession as OcrSession
import unnamed.GroupTranslation as Translation
import unnamed.GroupTranslator as TranslationPipeline
import unnamed.LanguageAnalyzers as RenderConfigs
import unnamed.OverlayMode as ReadOrigin
import unnamed.RegionOverlayView as OverlayImageView
import unnamed.ServiceNotifications as TranslationBackend
import unnamed.TextImaging as LineLayout

/**
 * OCR, translation and overlay state of one imported image, shared between the
 * worker coroutines and the main thread.
 */
class ImageImportSession(
    @JvmField val activity: ImageImportActivity,
    val scope: CoroutineScope,
    @JvmField val container: FrameLayout,
    private val languageResolver: () -> Unit,
    private val textDetector: (String) -> Unit,
) : OcrSession {

    /**
     * Builds a FrameReader for the source language and the precise flag; runOcr calls it once per
     * request.
     */
    private val readerFactory: (SourceLangId, Boolean) -> FrameReader = FrameReaders::readerFor
    private val ocrPipeline = TranslationPipeline(activity, TranslationBackend.DEFAULT) { System.currentTimeMillis() }
    @JvmField val settings = ImportSettings(activity)
    @JvmField val lock = Any()

    /** The activity, as the viewer's page load reads it for its strings. */
    val context: Context get() = activity
    /**
     * redraw increments this cache's generation, and the render methods compare against it on the
     * main thread, so only the newest redraw ever reaches the view.
     */
    @JvmField val resultCache = ImportRenderCache()

    // Guarded by `lock`.
    var sessionResult: OcrResult? = null
    /**
     * Per-line crops cut from the imported bitmap, one for each clipped line, in the same order as
     * sessionResult's lines.
     */
    @JvmField
    var bitmaps: List<Bitmap>? = null
    @JvmField
    var imageWidth: Int = 0
    @JvmField
    var imageHeight: Int = 0
    var translations: List<Translation>? = null
    /**
     * Cached translations, null where none were cached, shown until translateAll finishes; redraw
     * prefers translations over this and the field is then set to null.
     */
    var lineTexts: List<String?>? = null
    var provenance: OcrProvenance? = null
    @JvmField
    var sourceLabel: String? = null
    var labelList: List<TextSegment>? = null
    /**
     * Path of the temp image saved for the published result; whenever it is replaced or cleared,
     * the old file is deleted.
     */
    @JvmField
    var cacheKey: String? = null

    /** Bumped by every new OCR request and by clear(); older requests compare against it and drop their results. */
    @JvmField val requestCounter = AtomicLong()

    @Volatile
    @JvmField var useCache: Boolean = false

    /** Reset by the viewer when it shows a new image, with the zoom back at 1. */
    @JvmField var isCancelled: Boolean = false
    @JvmField var zoomLevel: Float = 1.0f

    var debugOcr: Boolean = false

    /**
     * Created on first use by getOverlayView and changed from container.post blocks, so view work
     * stays on the main thread.
     */
    @JvmField
    var imageView: OverlayImageView? = null

    @Volatile
    var zoom: Float = 1.0f

    /**
     * Lazy, so the display density is read from resources only when a layout first needs the
     * paint.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply { density = activity.resources.displayMetrics.density }
    }

    private suspend fun runOcr(
        bitmap: Bitmap,
        state: MutableStateFlow<OcrUiState>,
        rect: Rect?,
        requestId: Long,
        precise: Boolean,
    ) {
        val lang = settings.sourceLang()
        val width = bitmap.width
        val height = bitmap.height
        // Every request saves its own copy; it is deleted if the read fails, otherwise
        // handleResult either keeps it as cacheKey or deletes it.
        val imagePath = OcrImportUtils.saveTempImage(activity, bitmap, "import-image-", "ImageImportSession")
        val reader = readerFactory(lang, precise)
        var progressJob: Job? = null
        val readResult = try {
            reader.read(
                bitmap,
                ReadRequest(
                    lang,
                    width,
                    settings.targetLang(),
                    FrameReaders.newTraceId("import"),
                    ReadOrigin.IMPORT,
                    CropRegion(rect, width, height, false, "ImageImportSession"),
                    debugOcr,
                ) { job -> progressJob = job },
            )
        } catch (e: Throwable) {
            OcrImportUtils.deleteTempImage(imagePath)
            throw e
        } finally {
            // The reader hands back its progress job through the ReadRequest callback; cancelling
            // it here stops progress updates whether the read succeeded or threw.
            progressJob?.cancel()
        }
        try {
            handleResult(readResult, bitmap, state, rect, requestId, lang, width, height, imagePath)
        } finally {
            // Released even if handleResult throws; handleResult only uses a subset of this
            // context, taken before this point.
            readResult.context?.release()
        }
    }

    /**
     * Lays out the result's lines with the config for the source language and applies the
     * flattened items only if no newer redraw has started since `generation` was taken.
     */
    suspend fun renderLayout(result: OcrResult, width: Int, height: Int, generation: Int) {
        val config = RenderConfigs.forLanguage(activity, settings.sourceLang())
        val blocks = LineLayout.layoutLines(result.lines, config, textPaint)
        val items = blocks.flatMap { it.items }
        withContext(Dispatchers.Main) {
            if (resultCache.generation.get() == generation) {
                getOverlayView().setOverlay(items, width, height)
            }
        }
    }

    private suspend fun renderLines(
        result: OcrResult,
        crops: List<Bitmap>,
        texts: List<String?>?,
        width: Int,
        height: Int,
        generation: Int,
    ) {
        // Blank lines are dropped first, and crops and texts are then matched to the remaining
        // items by their original line position: with 3 items and 2 texts, the third item gets "".
        val kept = result.lines.indices.filter { result.lines[it].text.isNotBlank() }
        var items: List<OverlayItem> = OcrImportUtils.buildOverlayItems(kept.map { result.lines[it] }, kept.map { crops[it] })
        if (texts != null) {
            items = items.mapIndexed { index, item -> item.copy(text = texts.getOrNull(kept[index]) ?: "") }
        }
        withContext(Dispatchers.Main) {
            if (resultCache.generation.get() == generation) {
                getOverlayView().setOverlay(items, width, height)
            }
        }
    }

    override suspend fun translateText(text: String): TranslatedText? {
        val translation = ocrPipeline.translate(text, ocrPipeline.resolveEngine(null))
        // An empty translated text counts as no translation.
        if (translation.text.isEmpty()) return null
        return TranslatedText(translation.text, translation.lang, translation.engine)
    }

    override fun snapshot(): OcrSnapshot? {
        synchronized(lock) {
            val result = sessionResult
            if (result != null) {
                val segments = result.flattenSegments()
                if (segments.isEmpty()) return null
                // Returns null both when nothing is published and when the published result has no
                // segments.
                return OcrSnapshot(segments, imageWidth, imageHeight, cacheKey)
            }
        }
        return null
    }

    override fun startOcr(bitmap: Bitmap, rect: Rect?, delayMs: Long, precise: Boolean): OcrHandle {
        val state = MutableStateFlow<OcrUiState>(OcrProgress(activity.getString(R.string.status_ocr)))
        // Touch the language setting and OCR engine before the worker starts.
        settings.sourceLang()
        OcrEngines.active()
        val requestId = requestCounter.incrementAndGet()
        val job = scope.launch(Dispatchers.Default) {
            // If the job is cancelled during this delay, the completion handler below reports
            // OcrFailed.
            delay(delayMs)
            runOcr(bitmap, state, rect, requestId, precise)
        }
        // A failure or cancellation replaces the state only while it still shows progress, so a
        // no-text or translated state that was already published is kept.
        job.invokeOnCompletion { cause ->
            if (cause != null && state.value is OcrProgress) {
                state.value = OcrFailed(cause)
            }
        }
        return OcrHandle(state.asStateFlow(), job)
    }

    fun clear() {
        // Incremented first, so an in-flight handleResult sees a different id and discards its
        // output instead of publishing after the clear.
        requestCounter.incrementAndGet()
        zoom = 1.0f
        container.post { imageView?.resetZoom() }
        val path = synchronized(lock) {
            val previous = cacheKey
            sessionResult = null
            bitmaps = null
            translations = null
            lineTexts = null
            provenance = null
            sourceLabel = null
            labelList = null
            cacheKey = null
            resultCache.clear()
            previous
        }
        // The old path is taken inside the lock but deleted outside it, so file I/O does not hold
        // the lock.
        OcrImportUtils.deleteTempImage(path)
        container.post { imageView?.visibility = View.GONE }
    }

    fun getOverlayView(): OverlayImageView {
        // Reuses the existing view; otherwise creates one that fills the container and stores it
        // for later calls.
        imageView?.let { return it }
        return OverlayImageView(activity).apply {
            setFitMode(FitMode.FIT)
            container.addView(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
            imageView = this
        }
    }

    private suspend fun handleResult(
        readResult: FrameReadResult,
        bitmap: Bitmap,
        state: MutableStateFlow<OcrUiState>,
        rect: Rect?,
        requestId: Long,
        lang: SourceLangId,
        width: Int,
        height: Int,
        imagePath: String,
    ) {
        val result = readResult.result
        // A stale request stops before any filtering or translation work and deletes only its own
        // temp image.
        if (requestCounter.get() != requestId) {
            OcrImportUtils.deleteTempImage(imagePath)
            return
        }
        // The filter is told whether the source and target languages differ, comparing the
        // source's language code with the target setting.
        val crossLanguage = LanguageInfo.of(lang).code != settings.targetLang()
        val lines = if (result != null) {
            OcrImportUtils.filterLines(result, width, height, crossLanguage, true, "ImageImportSession")
        } else {
            null
        }
        // A null result becomes an empty list here, so it takes the same no-text path as a result
        // with no lines left after clipping.
        val clipped = OcrImportUtils.clipToRect(rect, lines ?: emptyList())
        val engine = readResult.engine
        // Provenance exists only when the reader reported an engine.
        val ocrProvenance = if (engine == null) {
            null
        } else {
            OcrProvenance(engine.name, engine.version, 0, lang, CaptureService.captureMode, false, false)
        }
        if (result == null || clipped.isEmpty()) {
            var published = true
            var previousPath: String? = null
            synchronized(lock) {
                // The id is checked again under the lock: if it is still current, the session is
                // emptied and the previous image is deleted; if not, only this request's image is
                // deleted.
                if (requestCounter.get() == requestId) {
                    previousPath = cacheKey
                    sessionResult = null
                    bitmaps = null
                    translations = null
                    lineTexts = null
                    provenance = null
                    sourceLabel = null
                    labelList = null
                    cacheKey = imagePath
                    resultCache.clear()
                } else {
                    published = false
                }
            }
            if (published) {
                OcrImportUtils.deleteTempImage(previousPath)
            } else {
                OcrImportUtils.deleteTempImage(imagePath)
                return
            }
            state.value = OcrNoText(
                LocalizedText.get(activity, R.string.image_import_no_text, lang),
                ocrProvenance,
                imagePath,
            )
            return
        }
        val trimmed = result.copy(lines = clipped)
        val texts = clipped.map { it.text }
        // The context is narrowed to the original indices of the kept lines, so translation
        // context lines up with the clipped texts.
        val context = readResult.context?.subset(OcrImportUtils.lineIndices(result.lines, clipped))
        // Cached entries are published right away as lineTexts, so the overlay can show known
        // translations before translateAll returns.
        val cached = ocrPipeline.cachedTranslations(texts, context, lang)
        val crops = OcrImportUtils.cropLines(bitmap, clipped.map { it.bounds })
        val (fullText, segments) = OcrImportUtils.joinText(result, clipped)
        var published = false
        var previousPath: String? = null
        synchronized(lock) {
            if (requestCounter.get() == requestId) {
                previousPath = cacheKey
                sessionResult = trimmed
                bitmaps = crops
                imageWidth = width
                imageHeight = height
                translations = null
                lineTexts = cached.map { it?.text }
                provenance = ocrProvenance
                sourceLabel = fullText
                labelList = segments
                cacheKey = imagePath
                resultCache.clear()
                published = true
            }
        }
        if (!published) {
            OcrImportUtils.deleteTempImage(imagePath)
            return
        }
        // The file is deleted only when its path differs, so an image that was just published is
        // never removed.
        if (previousPath != imagePath) {
            OcrImportUtils.deleteTempImage(previousPath)
        }
        // Source text is shown before translation, with an empty overlay layout sized to the
        // image.
        state.value = OcrSourceReady(
            fullText,
            segments,
            ocrProvenance,
            OverlayLayout(emptyList(), 0, 0, width, height, width, height, emptyList()),
        )
        val translated = ocrPipeline.translateAll(texts, lang, context)
        // A request that went stale while translateAll was running publishes nothing more.
        if (requestCounter.get() != requestId) return
        synchronized(lock) {
            // The identity check makes sure the fields still hold this request's result before
            // translations are attached.
            if (requestCounter.get() == requestId && sessionResult === trimmed) {
                translations = translated
                lineTexts = null
            }
        }
        state.value = OcrImportUtils.translatedState(
            fullText,
            segments,
            translated,
            imagePath,
            ocrProvenance,
            settings.displayOptions(lang),
            width,
            height,
        )
        // redraw runs on the session scope after the id is checked again, since clear() or a newer
        // request may have arrived in between.
        scope.launch {
            if (requestCounter.get() == requestId) redraw()
        }
    }

    fun redraw() {
        var result: OcrResult? = null
        var crops: List<Bitmap>? = null
        var texts: List<String?>? = null
        var width = 0
        var height = 0
        var generation = 0
        synchronized(lock) {
            result = sessionResult
            crops = bitmaps
            // Full translations come first; otherwise the cached lineTexts, which may be null.
            texts = translations?.map { it.text } ?: lineTexts
            width = imageWidth
            height = imageHeight
            // Incremented under the lock, so each redraw gets a unique value and older renders
            // still in flight skip setOverlay.
            generation = resultCache.generation.incrementAndGet()
        }
        // A width of 0 means nothing is published, so there is nothing to draw.
        if (result != null && crops != null && width != 0) {
            container.post { getOverlayView().visibility = View.VISIBLE }
            scope.launch(Dispatchers.Default) {
                renderLines(result, crops, texts, width, height, generation)
            }
        }
    }
}
