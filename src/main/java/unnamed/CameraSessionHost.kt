/*
 * Runs a camera viewfinder pipeline in which each frame handed to acquireFrame is read by an OCR
 * reader, cut down to usable text groups, committed on a single-thread executor, and then
 * translated, annotated with readings or split into word highlights, depending on the display
 * mode. Results are drawn into an OverlayView that is added to the container on first use. A
 * GenerationGate links every asynchronous step: each piece of work carries the generation it
 * started under, and it stops once gate.isCurrent rejects that generation. Cached snapshot, crops,
 * labels and pending session are written inside synchronized(lock) blocks, because the coroutine,
 * the executor and the main thread all touch them. Frozen-panel snapshots take a separate path
 * keyed by snapshotGeneration, and tryRelock can bring back a stored overlay when a saved anchor
 * is matched again.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.Log
import android.widget.FrameLayout
import androidx.camera.core.ImageProxy
import com.lorvirix.CaptureService
import com.lorvirix.R
import com.lorvirix.camera.CameraActivity
import com.lorvirix.model.OcrProvenance
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader
import unnamed.ShrunkCalib3d as Calib3d
import org.opencv.core.Mat
import unnamed.CameraOverlayContent as OverlayContent
import unnamed.CropRegion as CropRequest
import unnamed.FrameReaders as OcrReaders
import unnamed.OverlayItem as TextBlock
import unnamed.RenderResources as FreezeFrameRing
import unnamed.TrackingAnchor as Anchor

/**
 * Viewfinder controller: runs OCR on camera frames, translates or annotates the recognized
 * text and renders the result into an overlay on top of the preview.
 */
open class CameraSessionHost(
    @JvmField
    val activity: CameraActivity,
    @JvmField
    val scope: CoroutineScope,
    @JvmField
    val container: FrameLayout,
    val frameSource: TranslationFrameSource?,
) {
    /**
     * The companion holds state shared by every instance (the OpenCV flag) and static helpers that
     * Java callers reach without a host.
     */
    companion object {
        private const val TAG = "CameraSession"
        /**
         * Volatile, so the unlocked first check in init sees a write made by another thread's
         * constructor.
         */
        @Volatile var openCvInitialized = false

        /** Converts a camera frame to a bitmap turned upright by the frame's rotation. */
        @JvmStatic
        fun imageProxyToBitmap(image: ImageProxy): Bitmap {
            // toBitmap yields the frame in sensor orientation, so the rotation reported with the
            // frame is still to be applied.
            val bitmap = image.toBitmap()
            val rotation = image.imageInfo.rotationDegrees
            // A zero rotation returns the converted bitmap as is, with no second allocation.
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // The rotated copy swaps width and height for 90 or 270 degrees, so a 640x480
                // frame with rotation 90 comes back 480x640, and the filter flag smooths the
                // resampling.
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // The unrotated source is recycled because only the rotated copy is returned, so
                // callers never hold the recycled bitmap.
                bitmap.recycle()
                return rotated
            }
            return bitmap
        }

        /**
         * Alias of imageProxyToBitmap kept under a second name for static callers.
         */
        @JvmStatic
        fun toBitmap(image: ImageProxy): Bitmap = imageProxyToBitmap(image)

        /** The overlay layers of [content] drawn at [scale], for Java callers; no previous layers when null. */
        @JvmStatic
        fun buildGroups(
            host: CameraSessionHost,
            content: OverlayContent,
            width: Int,
            height: Int,
            scale: Float,
            previous: List<*>?,
        ): List<OverlayLayer> = host.renderLayers(content, width, height, scale, previous ?: emptyList<Any>())
    }

    // ── Dependencies ────────────────────────────────────────────────

    val readerFactory: (SourceLangId, Boolean) -> FrameReader = OcrReaders::readerFor
    /**
     * The translator is created with the activity, a fallback language and hooks, and it serves
     * live frames, snapshots and single-word lookups alike.
     */
    val translator = GroupTranslator(activity, DefaultLanguage.fallback, TranslationHooks(20))
    @JvmField
    val settings = AppSettings(activity)
    /**
     * A single thread runs frame commits, region registrations, completions and session flag tasks
     * one at a time, in the order they are submitted.
     */
    val executor = Executors.newSingleThreadExecutor()
    /**
     * The gate is the generation counter that decides whether asynchronous results may still be
     * shown or stored.
     */
    @JvmField
    val gate = GenerationGate()
    /**
     * The counter starts at 1 and is also exposed as sessionId, so both names share one
     * AtomicLong.
     */
    val frameSequence = AtomicLong(1L)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so OpenCV is loaded
     * before the stabilizer and the frame structures declared below are built.
     */
    init {
        if (!openCvInitialized) {
            synchronized(CameraSessionHost::class.java) {
                if (!openCvInitialized) {
                    // A failed load throws IllegalStateException out of the constructor and leaves
                    // the flag false, so the next instance tries the load again.
                    check(OpenCVLoader.initLocal()) { "OpenCV initLocal() failed" }
                    openCvInitialized = true
                }
            }
        }
    }

    /**
     * Stabilizer whose per-frame step is kept through applyStep.
     */
    @JvmField
    val stabilizer = FrameStabilizer()
    /**
     * Holds the live tracking anchor, matcher, detector and point buffers that tryRelock and
     * onTrackingUpdate use.
     */
    @JvmField
    val frameMatcher = FreezeFrameRing()
    /**
     * Statistics object whose tryAcquire and release calls bracket a relock.
     */
    val frameStats = FrameGraph()
    val frameSampler = FrameSampler()
    @JvmField
    val lock = Any()

    /** Earlier overlays that can be restored when the camera finds their anchor again. */
    @JvmField
    val anchors = ArrayDeque<Pair<Anchor, OverlayState>>()
    /**
     * Round-robin cursor into anchors. It can grow past the list size after removals, which is why
     * tryRelock reduces it modulo the size before using it.
     */
    var anchorIndex = 0

    @JvmField
    var overlayView: OverlayView? = null

    /**
     * Creates the overlay view on first call, filling the container, and returns the same view
     * afterwards. Because it adds a view, it has to run on the UI thread.
     */
    fun getOverlayView(): OverlayView {
        overlayView?.let { return it }
        val view = OverlayView(activity)
        container.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ))
        overlayView = view
        return view
    }

    /**
     * Fingerprint of the settings an overlay was produced under, for example "src|tgt|backend|"
     * when no OCR model is set. Saved overlays whose key differs are dropped by tryRelock.
     */
    fun currentStateKey(): String {
        val source = settings.sourceLang()
        val target = settings.targetLang()
        val backend = settings.translationBackend()
        val ocrModel = settings.ocrModelFor(settings.sourceLang(), OverlayMode.CAMERA)
        return "$source|$target|$backend|${ocrModel ?: ""}"
    }

    /**
     * Written on the main thread by showContent and by the empty-frame path of acquireFrame.
     */
    var overlayContent: OverlayContent? = null
    @JvmField
    var lastGroups: List<*>? = null
    @JvmField
    var frameWidth = 0
    @JvmField
    var frameHeight = 0
    var torchOn = false
    /**
     * Listener for session events. It is not called anywhere in this class.
     */
    var sessionListener: SessionListener? = null
    @JvmField
    var snapshotInProgress = false

    var startTime = 0L
    var lastRequestTime = 0L
    var groupCount = 0

    // ── Pipeline state ──────────────────────────────────────────────

    @Volatile var job: Job? = null

    @JvmField
    @Volatile var running = false
    @Volatile var paused = false
    @Volatile var stopped = false
    /**
     * Lets onTrackingUpdate post only the first of several null tracking results in a row.
     */
    var lastResultWasNull = false
    @Volatile var cameraHandle: CameraHandle? = null

    /**
     * Time of the last capture. It is not read or written anywhere in this class.
     */
    var lastCaptureTime = 0L

    @JvmField
    var lastProvenance: DetectionResult? = null
    @JvmField
    var lastBitmap: Bitmap? = null
    @JvmField
    var lastCacheKey: String? = null

    /**
     * Last usable OCR result that redrawCached can draw again. Guarded by lock together with the
     * cached fields below it.
     */
    @JvmField
    var cachedSnapshot: OcrResult? = null
    /**
     * Image crops matching cachedSnapshot's groups, one per group in the same order.
     */
    @JvmField
    var cachedTexts: List<*>? = null
    @JvmField
    var cachedWidth = 0
    /**
     * A cachedWidth of 0 means nothing is cached; redrawCached checks this before redrawing.
     */
    @JvmField
    var cachedHeight = 0
    /**
     * Per-group display text. It may hold nulls for groups with no cached translation.
     */
    var cachedLabels: ArrayList<String?>? = null
    /**
     * Latest complete overlay state, stored by storeOverlayState or restored by tryRelock,
     * together with the settings key it was made under.
     */
    @JvmField
    var pendingSession: OverlayState? = null

    /**
     * Volatile because it is written and read from different threads.
     */
    @JvmField
    @Volatile var zoomRatio: Float = 1f
    var previewScale: Float = 1f

    val textPaint: TextPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * Started at construction on the Default dispatcher: it calls readerFactory once for the
     * current source language and throws the reader away.
     */
    val warmupJob: Job = scope.launch(Dispatchers.Default) {
        readerFactory(settings.sourceLang(), false)
    }

    /**
     * Starts as LIVE and is volatile, so readers on other threads see changes.
     */
    @JvmField
    @Volatile var state: CameraSessionState = CameraSessionState.LIVE

    val canvasPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /** Id of the latest snapshot request; older snapshot results are dropped. */
    @JvmField
    val snapshotGeneration = AtomicLong()

    // Read by the Java lambdas under these names.
    @JvmField
    val tracker = frameMatcher
    /**
     * sessionId is the same object as frameSequence, not a copy.
     */
    @JvmField
    val sessionId = frameSequence
    /**
     * The same object is also exposed as matConverter further down.
     */
    @JvmField
    val pool = ImageRotator()
    @JvmField
    var zoomScale = 1f
    @JvmField
    var pendingResult: OverlayContent? = null
    /**
     * A TranslationRecorder built with the activity on first access.
     */
    @JvmField
    val lazyCanvasPaint: Lazy<TranslationRecorder> = lazy { TranslationRecorder(activity) }

    fun ensureOverlayView(): OverlayView = getOverlayView()

    /**
     * Alias of fillScale for callers that use this name.
     */
    fun computeScale(width: Int, height: Int): Float = fillScale(width, height)

    /** A relock's name for [runOnExecutor]: the region registration runs in order with the frame tasks. */
    suspend fun applyItems(block: () -> Any?): Any? = runOnExecutor(block)

    /** A relock's name for [showContent]: the restored overlay is shown under its new generation. */
    suspend fun relockDisplay(content: OverlayContent, width: Int, height: Int, generation: Int) =
        showContent(content, width, height, generation)

    @Suppress("UNCHECKED_CAST")
    /** The frozen panel's snapshot: without a region drawn on it, the whole frame is read. */
    suspend fun processSnapshot(bitmap: Bitmap, snapshotState: MutableStateFlow<Any?>, cropRect: Rect?, snapshotId: Long, snapshotMode: Boolean) =
        captureSnapshot(bitmap, snapshotState as MutableStateFlow<SnapshotState>, cropRect ?: Rect(0, 0, bitmap.width, bitmap.height), snapshotId, snapshotMode)

    /**
     * Text overlays go to TextOverlayRenderer together with the previous layers. Highlight
     * overlays become one bitmap layer per box, each tagged with its owning group.
     */
    fun renderLayers(
        content: OverlayContent,
        width: Int,
        height: Int,
        scale: Float,
        previous: List<*>,
    ): List<OverlayLayer> {
        val context = activity
        return when (content) {
            is TextOverlay ->
                TextOverlayRenderer(context, OverlayStyle.from(settings))
                    .render(content.blocks, width, height, content.owners, scale, previous)

            is HighlightOverlay -> {
                // shapes and owners are mapped from the same boxes, so index i in both refers to
                // one box.
                val shapes = content.boxes.map { it.shape }
                val owners = content.boxes.map { it.groupIndex }
                if (shapes.isEmpty()) return emptyList()
                // The draw scale is clamped, so a preview scale of 3.0 draws at 2.5 and 0.3 draws
                // at 0.5, which bounds bitmap size and stroke detail.
                val drawScale = scale.coerceIn(0.5f, 2.5f)
                val density = context.resources.displayMetrics.density
                // Sizes are in frame units, divided so they come out at the intended size in
                // device pixels after the canvas scale. With density 3 and draw scale 2, the
                // stroke is 3 frame units, or 6 bitmap pixels.
                val strokeWidth = 2.0f * density / drawScale
                val cornerRadius = density * 6.0f / drawScale
                val accent = ThemeColors.resolve(context, R.attr.ptAccent)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                paint.color = accent
                shapes.mapIndexed { index, shape ->
                    val bounds = shape.bounds()
                    // A negative inset grows the bounds by the stroke width on every side, so the
                    // outline is not clipped at the bitmap edge.
                    bounds.inset(-strokeWidth, -strokeWidth)
                    // Flooring the origin and ceiling the far edge gives an integer rect that
                    // encloses the shape. maxOf keeps it at least 1 wide and tall: bounds from
                    // 10.4 to 10.6 give left 10 and right 11.
                    val left = floor(bounds.left).toInt()
                    val top = floor(bounds.top).toInt()
                    val rect = Rect(
                        left, top,
                        maxOf(left + 1, ceil(bounds.right).toInt()),
                        maxOf(top + 1, ceil(bounds.bottom).toInt()),
                    )
                    // The bitmap is the rect scaled by drawScale, at least 1x1. A 40x12 rect at
                    // scale 2.5 gives a 100x30 bitmap.
                    val bitmap = Bitmap.createBitmap(
                        maxOf(1, ceil(rect.width() * drawScale).toInt()),
                        maxOf(1, ceil(rect.height() * drawScale).toInt()),
                        Bitmap.Config.ARGB_8888,
                    )
                    val canvas = Canvas(bitmap)
                    // Scaling first and then translating maps the frame point (left, top) to
                    // bitmap pixel (0, 0).
                    canvas.scale(drawScale, drawScale)
                    canvas.translate(-left.toFloat(), -top.toFloat())
                    HighlightPainter.draw(canvas, shape, paint, cornerRadius)
                    // The layer keeps the frame-space rect and its draw scale. The owner falls
                    // back to -1 if the index has no group.
                    OverlayLayer(bitmap, rect, owners.getOrElse(index) { -1 }, drawScale, null, null)
                }
            }
        }
    }

    /** Scale that makes a frame of the given size fill the preview container. */
    fun fillScale(width: Int, height: Int): Float {
        // The container's size is read here. Before layout it is 0x0, and then the method returns
        // 1.
        val viewWidth = container.width
        val viewHeight = container.height
        if (viewWidth > 0 && viewHeight > 0 && width > 0 && height > 0) {
            return ViewportFit(width, height, viewWidth, viewHeight, ScaleMode.FILL).scale
        }
        return 1f
    }

    /**
     * Builds a crop request. Translation is marked as needed only when checkTranslation is set and
     * the source language's code differs from the target.
     */
    fun buildRequest(
        checkTranslation: Boolean,
        anchorRect: Rect?,
        width: Int,
        height: Int,
    ): CropRequest {
        val needsTranslation = if (checkTranslation) {
            SourceLanguages.get(settings.sourceLang()).code != settings.targetLang()
        } else {
            false
        }
        return CropRequest(anchorRect, width, height, needsTranslation, "CameraSession")
    }

    /**
     * Default request: no anchor rect, zero size, translation checked against the current
     * languages.
     */
    fun buildDefaultRequest(): CropRequest = buildRequest(true, null, 0, 0)

    /**
     * Runs one frame through OCR, filtering, commit and display. Every exit, including errors and
     * stale generations, goes through the finally block, which closes the trace, releases the
     * frame and queues FrameCompletion.
     */
    suspend fun acquireFrame(frame: CapturedFrame, generation: Int, frameId: Long) {
        // Declared outside the try, so finally can close the trace even when a later step throws.
        var ocr: OcrOutput? = null
        try {
            val mat = frame.mat
            val width = frame.width
            val height = frame.height
            // The calling coroutine's Job is captured here and handed to FrameCommit.
            val parentJob = coroutineContext[Job]
            var progressJob: Job? = null
            val source = settings.sourceLang()
            val mode = settings.displayMode(CaptureSurface.CAMERA)
            OcrEngines.prepare()
            val reader = readerFactory(source, false)
            val startedAt = System.currentTimeMillis()
            // The reader can pass back a progress job through this callback. That job is cancelled
            // once read returns or throws.
            val onPartial: suspend (Job) -> Unit = { progressJob = it }
            val tag = OcrReaders.requestTag("cam")
            // In normal modes the target is the translation language. Furigana and definitions use
            // the source language's own code as the target.
            val request = if (mode != DisplayMode.FURIGANA && mode != DisplayMode.DEFINITIONS) {
                OcrRequest(
                    source, width, settings.targetLang(), tag, OverlayMode.CAMERA, buildDefaultRequest(),
                    onPartial = onPartial,
                )
            } else {
                // Furigana and definitions read the text in its own language.
                OcrRequest(
                    source, width, SourceLanguages.get(source).code, tag, OverlayMode.CAMERA,
                    buildDefaultRequest(), false, onPartial,
                )
            }
            val output = try {
                reader.read(frame.bitmap, request)
            } finally {
                progressJob?.cancel()
            }
            ocr = output
            val result = output.result
            // A frame whose generation went stale during OCR is dropped here. The finally block
            // still runs.
            if (!gate.isCurrent(generation)) return

            val rawCount = result?.allGroups()?.size ?: 0
            val usable: List<TextGroup> =
                (if (result != null) usableGroups(result, width, height, false) else null) ?: emptyList()
            val usableCount = usable.size
            val elapsed = System.currentTimeMillis() - startedAt
            val engineName = output.engine?.name ?: "none"
            Log.d(
                TAG,
                "acquire: OCR $rawCount groups ($usableCount usable) in ${elapsed}ms (read by $engineName)",
            )
            // The crops below are cut from this copy of the frame bitmap.
            val frameBitmap = frame.copyBitmap()
            val snapshot = result?.copy(groups = usable)
            // No usable text clears the cached result and pending session under lock, invalidates
            // the gate and removes the overlay on the main thread before returning.
            if (usable.isEmpty()) {
                synchronized(lock) {
                    cachedSnapshot = null
                    cachedTexts = null
                    pendingSession = null
                    gate.invalidate()
                }
                withContext(Dispatchers.Main) {
                    overlayContent = null
                    overlayView?.invalidate()
                }
                // The empty path posts the flag task with true, while a frame with text posts it
                // with false.
                container.post(SessionFlagTask(this, true, 0))
                return
            }
            container.post(SessionFlagTask(this, false, 0))
            // One crop per usable group, cut at that group's bounds and in the same order as
            // usable.
            val crops = TextImaging.cropAll(frameBitmap, usable.map { it.bounds }, 0, 0)
            // The commit runs on the executor, in order with other frame work. Its Int result is
            // the generation to draw under. Null (executor shut down) or 0 means no translation
            // for this frame.
            val committed = runOnExecutor(
                FrameCommit(this, frameId, parentJob, mat, width, height, snapshot, crops),
            ) as Int?
            val commitGeneration = committed ?: 0
            if (commitGeneration != 0) {
                // result and snapshot cannot be null here: usable is only non-empty when result
                // was non-null, and snapshot is result copied with those groups.
                val scoped = output.trace?.scoped(OcrSupport.traceLabel(result!!.allGroups(), usable))
                translateAndShow(snapshot!!, crops, width, height, commitGeneration, scoped)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled. Any other exception
            // only logs, and the frame is dropped.
            if (e is CancellationException) throw e
            Log.w(TAG, "acquire failed", e)
        } finally {
            ocr?.trace?.close()
            frame.release()
            try {
                // The shutdown check and the catch below together let a session that has been
                // stopped skip the completion task without throwing.
                if (!executor.isShutdown) {
                    executor.execute(FrameCompletion(this, frameId, 4))
                }
            } catch (e: RejectedExecutionException) {
            }
        }
    }

    /**
     * Saves the bitmap to a file, reads it, and hands the result to deliverSnapshot. If the read
     * fails, the saved file is deleted and the error rethrown. The trace is closed after delivery,
     * whatever its outcome.
     */
    suspend fun captureSnapshot(
        bitmap: Bitmap,
        snapshotState: MutableStateFlow<SnapshotState>,
        cropRect: Rect,
        snapshotId: Long,
        snapshotMode: Boolean,
    ) {
        val source = settings.sourceLang()
        val width = bitmap.width
        val height = bitmap.height
        val path = OcrSupport.saveSnapshot(activity, bitmap, "camera-snapshot-", "CameraSession")
        val reader = readerFactory(source, snapshotMode)
        val target = settings.targetLang()
        val tag = OcrReaders.requestTag("cam")
        // Passing false leaves needsTranslation false for this request, whatever the languages
        // are.
        val crop = buildRequest(false, cropRect, width, height)
        val request = OcrRequest(source, width, target, tag, OverlayMode.CAMERA, crop)
        val ocr = try {
            reader.read(bitmap, request)
        } catch (e: Throwable) {
            OcrSupport.deleteSnapshot(path)
            throw e
        }
        try {
            deliverSnapshot(ocr, bitmap, snapshotState, cropRect, snapshotId, source, width, height, path)
        } finally {
            ocr.trace?.close()
        }
    }

    /**
     * Rebuilds text blocks from a cached result. Label i replaces block i's text, and a missing or
     * null label shows as an empty string. With no labels, the layout text is kept.
     */
    suspend fun restoreCached(
        snapshot: OcrResult,
        crops: List<*>,
        labels: List<String?>?,
        width: Int,
        height: Int,
        generation: Int,
    ) {
        // Blank groups are dropped, so owner indices count only the groups that remain.
        val groups = snapshot.groups.filter { !it.text.isBlank() }
        val owners = groups.indices.toList()
        var blocks = OcrSupport.layoutBlocks(groups, crops)
        if (labels != null) {
            blocks = blocks.mapIndexedTo(ArrayList(blocks.size)) { index, block ->
                block.copy(text = labels.getOrNull(index) ?: "")
            }
        }
        showTexts(blocks, owners, width, height, generation)
    }

    /**
     * Draws a committed OCR result in the current display mode. Each branch registers its regions
     * on the executor under the generation, draws, and stores the overlay state for relocking.
     */
    suspend fun translateAndShow(
        result: OcrResult,
        crops: List<*>,
        width: Int,
        height: Int,
        generation: Int,
        trace: OcrTrace?,
    ) {
        val context = activity
        val mode = settings.displayMode(CaptureSurface.CAMERA)
        when (mode) {
            DisplayMode.FURIGANA -> {
                val analyzer = LanguageAnalyzers.forSource(context, settings.sourceLang())
                val annotated = TextImaging.annotate(result.groups, analyzer, textPaint)
                val regions = ArrayList<Pair<Int, Rect>>()
                val regionsByGroup = HashMap<Rect, List<Pair<Int, Rect>>>()
                // Segment ids run across all groups: groups with 3 and 2 segments get ids 0–2 and
                // 3–4.
                var index = 0
                for (group in result.groups) {
                    val segments = group.segments.map { Pair(index++, it.bounds) }
                    regions.addAll(segments)
                    // Annotated groups are matched back to their segments by their key, looked up
                    // against these group bounds.
                    regionsByGroup[group.bounds] = segments
                }
                // Regions are registered on the executor, in order with other frame work, before
                // the annotated blocks are drawn.
                runOnExecutor(RegionRegistration(this, generation, regions, 0))
                val blocks = ArrayList<TextBlock>()
                val owners = ArrayList<Int>()
                for (group in annotated) {
                    // An annotated group with no matching bounds has no candidates, so its blocks
                    // get owner -1.
                    val candidates = regionsByGroup[group.key] ?: emptyList()
                    for (block in group.blocks) {
                        blocks.add(block)
                        // Owner is the segment closest to the block's centre.
                        val centerX = block.bounds.centerX()
                        val centerY = block.bounds.centerY()
                        var best = Long.MAX_VALUE
                        var owner = -1
                        for ((segmentIndex, rect) in candidates) {
                            // Distance along each axis from the centre to the rect, 0 when inside.
                            // A centre at (50, 20) against a rect spanning x 60–100 and y 0–40
                            // gives dx 10, dy 0, distance 100.
                            val dx = maxOf(0, maxOf(rect.left - centerX, centerX - rect.right))
                            val dy = maxOf(0, maxOf(rect.top - centerY, centerY - rect.bottom))
                            // The squares are taken in Long so large pixel distances cannot
                            // overflow Int.
                            val distance = dy.toLong() * dy + dx.toLong() * dx
                            // The strict comparison keeps the first segment when two are equally
                            // close.
                            if (distance < best) {
                                best = distance
                                owner = segmentIndex
                            }
                        }
                        owners.add(owner)
                    }
                }
                showTexts(blocks, owners, width, height, generation)
                storeOverlayState(result, TextOverlay(blocks, owners), regions, crops, width, height, mode, generation)
            }

            DisplayMode.DEFINITIONS -> {
                // Each line becomes one region, with the line's index as its id and owner.
                val lines = result.lines()
                val regions = lines.mapIndexed { index, line -> Pair(index, line.bounds) }
                runOnExecutor(RegionRegistration(this, generation, regions, 0))
                val analyzer = LanguageAnalyzers.forSource(context, settings.sourceLang())
                // Empty lines get no tokens, so they produce no highlight boxes.
                val tokens = lines.map { line ->
                    if (line.text.length == 0) emptyList() else analyzer.tokenize(line.text)
                }
                // A stale generation stops before any highlight work or drawing.
                if (!gate.isCurrent(generation)) return
                val density = context.resources.displayMetrics.density
                // fillScale reads the container's size, so it runs on the main thread.
                val fill = withContext(Dispatchers.Main) { fillScale(width, height) }
                // unit is one dp in frame pixels: density 3 with fill 1.5 gives 2, so
                // WordBoxes.locate gets 6 and 4.
                val unit = density / fill
                val boxes = ArrayList<HighlightBox>()
                for (index in lines.indices) {
                    val line = lines[index]
                    val words = tokens[index].map { it.surface }
                    val shapes = WordBoxes.locate(line, index, words, unit * 3.0f, 2.0f * unit)
                    // Each box keeps its line's index as owner and the line text.
                    boxes.addAll(shapes.map { HighlightBox(it, index, lines[index].text) })
                }
                val content = HighlightOverlay(boxes)
                showContent(content, width, height, generation)
                storeOverlayState(result, content, regions, crops, width, height, mode, generation)
            }

            else -> {
                // Blank groups are dropped before translation, so texts, owners, regions and
                // blocks all use the filtered indices.
                val groups = result.groups.filter { !it.text.isBlank() }
                val texts = groups.map { it.text }
                val scoped = trace?.scoped(OcrSupport.traceLabel(result.groups, groups))
                val owners = groups.indices.toList()
                val regions = groups.mapIndexed { index, group -> Pair(index, group.bounds) }
                runOnExecutor(RegionRegistration(this, generation, regions, 0))
                val blocks = OcrSupport.layoutBlocks(groups, crops)
                // Show cached translations right away while the full pass runs.
                val cached = translator.cachedTranslations(texts, scoped, null)
                val preview = blocks.mapIndexedTo(ArrayList(blocks.size)) { index, block ->
                    block.copy(text = cached.getOrNull(index)?.text ?: "")
                }
                showTexts(preview, owners, width, height, generation)
                val startedAt = System.currentTimeMillis()
                val translations = translator.translate(texts, trace = scoped)
                val translated = translations.map { it.text }
                Log.d(
                    TAG,
                    "acquire: translated ${texts.size} groups in ${System.currentTimeMillis() - startedAt}ms",
                )
                // If the generation went stale during translation, neither the final draw nor the
                // stored state happens.
                if (!gate.isCurrent(generation)) return
                // Missing translations show as empty strings, so a shorter result list cannot
                // throw.
                val finalBlocks = blocks.mapIndexedTo(ArrayList(blocks.size)) { index, block ->
                    block.copy(text = translated.getOrElse(index) { "" })
                }
                showTexts(finalBlocks, owners, width, height, generation)
                storeOverlayState(
                    result, TextOverlay(finalBlocks, owners), regions, crops, width, height, mode, generation,
                )
            }
        }
    }

    /**
     * Returns null at once if the executor is shut down. Otherwise it suspends until the
     * continuation passed to ResumeTask is resumed.
     */
    suspend fun runOnExecutor(block: () -> Any?): Any? {
        if (executor.isShutdown) return null
        return suspendCancellableCoroutine<Any?> { continuation ->
            executor.execute(ResumeTask(3, block, continuation))
        }
    }

    /**
     * Scales the tracker's homography and per-region homographies by the live anchor's scale, then
     * applies the result on the main thread.
     */
    fun onTrackingUpdate(update: TrackingUpdate) {
        val scale = frameMatcher.anchor?.scale
        val homography = update.homography
        val regions = update.regions
        val scaled = if (homography != null && scale != null) Homography.scaled(homography, scale) else null
        // Regions are scaled only when the main homography could be scaled. Otherwise an empty map
        // is sent.
        val scaledRegions = if (scaled != null && regions.isNotEmpty()) {
            regions.mapValues { Homography.scaled(it.value, scale!!) }
        } else {
            emptyMap()
        }
        // Of several null results in a row, only the first is posted: null, null, H posts null and
        // then H.
        if (scaled == null && lastResultWasNull) return
        lastResultWasNull = scaled == null
        container.post(TrackingApply(this, scaled, scaledRegions, update, 0))
    }

    /**
     * Keeps the overlay as the pending session only if its generation is still current. The
     * settings key is stored with it, so tryRelock can later discard it when settings change.
     */
    fun storeOverlayState(
        result: OcrResult,
        content: OverlayContent,
        regions: List<*>,
        crops: List<*>,
        width: Int,
        height: Int,
        mode: DisplayMode,
        generation: Int,
    ) {
        synchronized(lock) {
            if (gate.isCurrent(generation)) {
                pendingSession = OverlayState(result, content, regions, crops, width, height, mode, currentStateKey())
                return
            }
        }
    }

    suspend fun deliverSnapshot(
        ocr: OcrOutput,
        bitmap: Bitmap,
        snapshotState: MutableStateFlow<SnapshotState>,
        cropRect: Rect,
        snapshotId: Long,
        source: SourceLangId,
        width: Int,
        height: Int,
        path: String,
    ) {
        val result = ocr.result
        // A snapshot that has been replaced by a newer one deletes its saved file and shows
        // nothing.
        if (snapshotGeneration.get() != snapshotId) {
            OcrSupport.deleteSnapshot(path)
            return
        }
        val usable = if (result != null) usableGroups(result, width, height, true) else null
        // Only usable groups inside the crop rect are kept. For a null crop, processSnapshot
        // passes the whole bitmap.
        val groups = OcrSupport.groupsInside(cropRect, usable ?: emptyList())
        val engine = ocr.engine
        val provenance = if (engine == null) {
            null
        } else {
            OcrProvenance(engine.name, engine.version, 0, source, CaptureService.pipelineVersion, false, false)
        }
        // No text: the caches are cleared, and a message state is shown that keeps this snapshot's
        // file path.
        if (result == null || groups.isEmpty()) {
            val previous: String?
            val current: Boolean
            synchronized(lock) {
                // The id is checked again under lock, since another snapshot may have taken over
                // after the first check.
                if (snapshotGeneration.get() == snapshotId) {
                    cachedSnapshot = null
                    cachedTexts = null
                    cachedLabels = null
                    previous = lastCacheKey
                    lastCacheKey = null
                    gate.invalidate()
                    current = true
                } else {
                    previous = null
                    current = false
                }
            }
            // A superseded snapshot deletes its own file. A current one deletes the file of the
            // snapshot cached before it and keeps its own for the message state.
            OcrSupport.deleteSnapshot(if (!current) path else previous)
            if (!current) return
            snapshotState.value = NoTextSnapshot(
                LocalizedText.format(activity, R.string.camera_snapshot_no_text, source),
                provenance,
                path,
            )
            return
        }
        val snapshot = result.copy(groups = groups)
        val texts = groups.map { it.text }
        val trace = ocr.trace?.scoped(OcrSupport.traceLabel(result.groups, groups))
        // Cached translations are looked up with the snapshot's source language, so they can seed
        // the labels before the full translation.
        val cached = translator.cachedTranslations(texts, trace, source)
        val crops = OcrSupport.cropRegions(bitmap, groups.map { it.bounds })
        val previous: String?
        val current: Boolean
        synchronized(lock) {
            if (snapshotGeneration.get() == snapshotId) {
                cachedSnapshot = snapshot
                cachedTexts = crops
                cachedWidth = width
                cachedHeight = height
                cachedLabels = cached.mapTo(ArrayList(cached.size)) { it?.text }
                previous = lastCacheKey
                // lastCacheKey holds the path of the file the cache refers to. The previous one is
                // deleted below unless it is the same path.
                lastCacheKey = path
                gate.invalidate()
                current = true
            } else {
                previous = null
                current = false
            }
        }
        if (!current) {
            OcrSupport.deleteSnapshot(path)
            return
        }
        if (previous != path) {
            OcrSupport.deleteSnapshot(previous)
        }
        val (text, blocks) = OcrSupport.joinText(result, groups)
        val layout = SnapshotLayout(emptyList(), 0, 0, width, height, width, height, emptyList())
        // The recognized text is shown in a translating state before the translator is called.
        snapshotState.value = TranslatingSnapshot(text, blocks, provenance, layout)
        val target = settings.targetLang()
        val translations = translator.translate(texts, source, trace)
        // A snapshot replaced while translating stops without updating the caches or the state.
        if (snapshotGeneration.get() != snapshotId) return
        withContext(Dispatchers.Main) {
            lastBitmap = bitmap
            lastGroups = groups
        }
        synchronized(lock) {
            // Identity check: labels are updated only if the cache still holds this exact result,
            // not one put there by a newer snapshot, a relock or a reset.
            if (cachedSnapshot === snapshot) {
                cachedLabels = translations.mapTo(ArrayList(translations.size)) { it.text }
            }
        }
        snapshotState.value = OcrSupport.buildResultState(
            text, blocks, translations, path, provenance, settings.displayOptions(source), width, height,
        )
    }

    /**
     * The generation is checked on the main thread right before the overlay is set, so a result
     * that went stale while switching threads is not drawn.
     */
    suspend fun showContent(content: OverlayContent, width: Int, height: Int, generation: Int) {
        withContext(Dispatchers.Main) {
            if (gate.isCurrent(generation)) {
                overlayContent = content
                RenderCoroutine(0, generation, width, height, this@CameraSessionHost, content).invokeSuspend()
            }
        }
    }

    /** Redraws the last cached OCR result, e.g. after the translation settings changed. */
    fun redrawCached() {
        // Reads the cache and takes a new generation under one lock, then redraws in the
        // background. Work tagged with an older generation is then turned away by the gate.
        var snapshot: OcrResult? = null
        var crops: List<*>? = null
        var labels: ArrayList<String?>? = null
        var width = 0
        var height = 0
        var generation = 0
        synchronized(lock) {
            snapshot = cachedSnapshot
            crops = cachedTexts
            labels = cachedLabels
            width = cachedWidth
            height = cachedHeight
            generation = gate.counter.incrementAndGet()
        }
        // Nothing is drawn when the cache is empty. Reset and the empty-result paths leave the
        // snapshot null, and reset also sets the width to 0.
        if (snapshot != null && crops != null && width != 0) {
            // The session task is posted to the view's queue before the background restore starts.
            container.post(SessionTask(this, 3))
            scope.launch(Dispatchers.Default) {
                restoreCached(snapshot!!, crops!!, labels, width, height, generation)
            }
        }
    }

    /**
     * Wraps the blocks and their owners in a text overlay and draws it under the generation.
     */
    suspend fun showTexts(
        blocks: ArrayList<TextBlock>,
        owners: List<Int>,
        width: Int,
        height: Int,
        generation: Int,
    ) {
        showContent(TextOverlay(blocks, owners), width, height, generation)
    }

    /** The review panel's word lookup: the text's translation, as [translateSingle] gives it. */
    suspend fun lookup(text: String): QuickTranslation? = translateSingle(text)

    /**
     * Drops the result waiting to be drawn and the boxes drawn from it, on the view's queue (the
     * review panel closed with boxes off).
     */
    fun flushPending() {
        // Runs on the view's queue, so it is ordered after any overlay work already posted there.
        container.post {
            overlayView?.clearRegions()
            pendingResult = null
            lastGroups = null
        }
    }

    /**
     * An empty translation becomes null, so callers see "no result" and not an empty string.
     */
    suspend fun translateSingle(text: String): QuickTranslation? {
        val translation = translator.translateText(text, translator.resolveTarget(null))
        if (translation.text.length == 0) return null
        return QuickTranslation(translation.text, translation.detail, translation.provider)
    }

    /**
     * Tries to match the frame against one stored anchor (round robin) and, when enough
     * inliers agree, restores that anchor's overlay.
     */
    fun tryRelock(frame: Mat): Boolean {
        // First discards saved anchors whose settings key or display mode no longer match, freeing
        // them. It then tests one remaining anchor per call against the frame.
        val key = currentStateKey()
        val mode = settings.displayMode(CaptureSurface.CAMERA)
        val iterator = anchors.iterator()
        while (iterator.hasNext()) {
            val (anchor, saved) = iterator.next()
            if (saved.key == key && saved.mode == mode) {
                continue
            }
            anchor.release()
            iterator.remove()
        }
        if (!anchors.isEmpty()) {
            // The cursor is reduced modulo the size after pruning: with 3 anchors and an index of
            // 5, the anchor at 2 is tried.
            anchorIndex %= anchors.size
            val (anchor, saved) = anchors[anchorIndex]
            anchorIndex++
            val tracker = frameMatcher
            val inlierMask = tracker.inlierMask
            val descriptors = anchor.descriptors
            var match: MatchResult? = null
            if (!descriptors.h()) {
                val keypoints = ct1()
                val frameDescriptors = Mat()
                tracker.detector.a(frame, tracker.mask, keypoints, frameDescriptors)
                if (frameDescriptors.h()) {
                    keypoints.q()
                    frameDescriptors.q()
                } else {
                    val matches = ArrayList<dt1>()
                    tracker.matcher.a(matches, descriptors, frameDescriptors)
                    val anchorKeypoints = anchor.keypoints.y()
                    val frameKeypoints = keypoints.y()
                    val anchorPoints = ArrayList<zh2>()
                    val framePoints = ArrayList<zh2>()
                    for (candidates in matches) {
                        val best = candidates.w()
                        // Ratio test: keep a match only if it clearly beats the runner-up.
                        if (best.size != 0 && (best.size < 2 || !(best[0].d >= best[1].d * 0.75f))) {
                            anchorPoints.add(anchorKeypoints[best[0].a].a)
                            framePoints.add(frameKeypoints[best[0].b].a)
                        }
                        candidates.q()
                    }
                    keypoints.q()
                    frameDescriptors.q()
                    // At least four point pairs are needed before Calib3d.b is called.
                    if (anchorPoints.size >= 4) {
                        tracker.srcPoints.w(*anchorPoints.toTypedArray())
                        tracker.dstPoints.w(*framePoints.toTypedArray())
                        val homography = Calib3d.b(tracker.srcPoints, tracker.dstPoints, inlierMask)
                        if (!homography.h()) {
                            val values = FreezeFrameRing.readValues(homography)
                            homography.q()
                            // abs of NaN or infinity fails the comparison with Double.MAX_VALUE,
                            // so any non-finite entry rejects the result. The last entry must also
                            // be non-zero beyond 1e-12.
                            val finite = (0 until 9).all { abs(values[it]) <= Double.MAX_VALUE }
                            if (finite && abs(values[8]) > 1e-12) {
                                val inlierAnchor = ArrayList<zh2>()
                                val inlierFrame = ArrayList<zh2>()
                                for (i in 0 until anchorPoints.size) {
                                    // Only pairs whose mask entry is 1 are kept as inliers, in
                                    // their original order.
                                    if (inlierMask.l(i, 0)[0].toInt() == 1) {
                                        inlierAnchor.add(anchorPoints[i])
                                        inlierFrame.add(framePoints[i])
                                    }
                                }
                                match = MatchResult(
                                    inlierAnchor.size, inlierAnchor, inlierFrame, values, frame.d(), frame.r(),
                                )
                            }
                        } else {
                            homography.q()
                        }
                    }
                }
            }
            // A relock needs at least 25 verified inliers. Below that, the anchor stays stored and
            // false is returned.
            if (match != null && match.inlierCount >= 25) {
                // A zero token means the statistics object did not allow the relock, so nothing is
                // changed and false is returned.
                val token = FrameGraph.tryAcquire(frameStats)
                if (token != 0L) {
                    // The matched anchor leaves the stored list because it becomes the live
                    // anchor. The live anchor it replaces is released.
                    anchors.remove(Pair(anchor, saved))
                    val ring = frameMatcher
                    ring.anchor?.release()
                    ring.anchor = anchor
                    ring.lostFrames = 0
                    // At most 300 inlier pairs become the tracker's reference and current points.
                    ring.refPoints = ArrayList(match.anchorPoints.take(300))
                    ring.curPoints = ArrayList(match.framePoints.take(300))
                    ring.lastError = -1.0
                    ring.setReference(anchor.region, match.homography, match.width, match.height)
                    ring.restart()
                    val inliers = match.inlierCount
                    FrameGraph.release(frameStats, token, true)
                    Log.d(TAG, "relock: anchor #${anchor.id} restored with $inliers verified inliers")
                    val generation: Int
                    synchronized(lock) {
                        cachedSnapshot = saved.snapshot
                        cachedTexts = saved.crops
                        cachedWidth = saved.width
                        cachedHeight = saved.height
                        cachedLabels = null
                        pendingSession = saved
                        // The cache is pointed at the saved overlay with labels cleared, and a new
                        // generation is taken. Later redraws then use the layout text, and older
                        // work is turned away.
                        generation = gate.counter.incrementAndGet()
                    }
                    // The restored overlay is drawn under the new generation. The job it replaces
                    // is not cancelled here.
                    job = scope.launch(Dispatchers.Default) {
                        showContent(saved.content, saved.width, saved.height, generation)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Filtering depends on whether translation is needed, meaning the source language's code
     * differs from the target, and on whether the result is for a snapshot.
     */
    fun usableGroups(result: OcrResult, width: Int, height: Int, forSnapshot: Boolean): ArrayList<TextGroup> {
        return OcrSupport.usableGroups(
            result,
            width,
            height,
            SourceLanguages.get(settings.sourceLang()).code != settings.targetLang(),
            forSnapshot,
            "CameraSession",
        )
    }

    /** Cancels the running overlay job and drops every cached result. */
    fun reset(drain: Boolean) {
        // Clearing the cache and invalidating under one lock means any in-flight work fails its
        // generation check afterwards.
        job?.cancel()
        synchronized(lock) {
            cachedSnapshot = null
            cachedTexts = null
            cachedWidth = 0
            cachedHeight = 0
            cachedLabels = null
            pendingSession = null
            gate.invalidate()
        }
        // Goes through the executor, so it runs after the frame work already queued there.
        executor.execute(SessionFlagTask(this, drain, 1))
        container.post(SessionFlagTask(this, false, 0))
        container.post(SessionTask(this, 2))
    }

    // ── The frame listener's state (ForwardingListener kind 6) ─────

    /** The freeze taken with the next frame (the scan button's, CameraOverlayController.requestCapture); null when none is pending. */
    @JvmField
    @Volatile var pendingFreeze: FreezeRequest? = null
    /** Uptime of the freeze request; 0 or less when none was recorded. */
    @JvmField
    @Volatile var freezeRequestTime = 0L
    /** Whether a frozen frame is translated as it is shown (boxes drawn over it). */
    @JvmField
    @Volatile var translateOnFreeze = false
    /** The latest frames, from which a freeze picks its picture. */
    @JvmField
    val freezeRing = unnamed.FreezeFrameRing()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /** The running keyframe acquisition. */
    @JvmField
    @Volatile var acquireJob: Job? = null
    @JvmField
    var cachedResult: OcrResult? = null
    @JvmField
    var cachedLayout: List<*>? = null
    @JvmField
    var cachedFrame: Bitmap? = null
    @JvmField
    var pendingOcrKey: String? = null
    @JvmField
    var cachedRegions: List<*>? = null
    /** [gate] under the name the frame listener bumps and reads. */
    @JvmField
    val generation = gate
    @JvmField
    var frameCount = 0L
    @JvmField
    var idleFrames = 0
    @JvmField
    @Volatile var resetPending = false
    @JvmField
    var lastLogNanos = 0L
    /** [pool] under the name the frame listener converts its frames by. */
    @JvmField
    val matConverter = pool
    /** The overlay layers shown for the current scene. */
    @JvmField
    val overlays = ArrayList<OverlayLayer>()
    /** The stabilizer's last step. */
    @JvmField
    var lastStep: StepResult? = null

    /**
     * Whether the picture moved away from the live anchor the shown overlays belong to: fewer than
     * a tenth of the anchor's points are found again. A change drops the overlays and moves the
     * generation on.
     */
    fun detectChange(mat: Mat): Boolean {
        // Without a live anchor, or when the anchor has no keypoints, the picture is never treated
        // as changed.
        val anchor = tracker.anchor ?: return false
        val total = anchor.keypoints.rows()
        if (total == 0) return false
        val found = tracker.countMatches(anchor, mat)
        // A change needs fewer than one in ten points found: with 200 keypoints, 19 found counts
        // as a change (190 < 200), but 20 does not.
        if (found * 10 >= total) return false
        // The shown overlays are cleared and the generation invalidated, so pending results for
        // the old scene are dropped.
        overlays.clear()
        gate.invalidate()
        container.post(SessionFlagTask(this, true, 0))
        return true
    }

    /** Keeps the stabilizer's step for the frame just handled. */
    fun applyStep(step: StepResult) {
        // Only the latest step is kept. Each call overwrites the previous one.
        lastStep = step
    }
}
