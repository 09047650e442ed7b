package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import com.lorvirix.CaptureService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A live session on one display as the capture service drives it (SessionController). */
interface FuriganaHost {
    fun mode(): OutputMode
    fun start()
    fun stop()
    fun restart()
    fun hide()
    fun dismiss()

    /** The display turned: what was read in the old orientation no longer fits, so the session starts over. */
    fun onRotationChanged() = restart()
}

/** What a live session shows over the recognized text. */
enum class OutputMode { TRANSLATION, FURIGANA }

/** How the capture service lays out what it captured: over the game, or as a page in a window. */
enum class CaptureLayout { OVERLAY, WINDOW_PAGE }

/** The target a live session captures from: a display's frame provider. */
typealias CaptureTarget = FrameProvider

/** A frame provider's readiness, when it reports one (its cursor). */
@Suppress("UNCHECKED_CAST")
fun FrameProvider.readyState(): kotlinx.coroutines.flow.StateFlow<Boolean>? =
    cursor as? kotlinx.coroutines.flow.StateFlow<Boolean>

/** Page mode needs a provider that knows the page layout. */
fun FrameProvider.pageModeCapable(): Boolean = layout != null

/** The provider's capture cadence in milliseconds. */
fun FrameProvider.intervalMs(): Long = timestamp

/** A live session's capture pass (refreshSource): a page capture takes a fresh preview. */
@Suppress("UNUSED_PARAMETER")
fun FrameCapture(
    pageCapable: Boolean,
    pageMode: Boolean,
    target: FrameProvider,
    controller: SessionController,
    completion: kotlin.coroutines.Continuation<*>?,
): suspend () -> CaptureRequest3? = refreshSource(pageCapable, pageMode, target, controller)

/** The frame provider of one display, registered by the capture path that serves it. */
class DisplayLookup(val displayId: Int, val kind: Int) : ValueSource {
    // Without a provider registered for the display, the frames come from the capture path's own.
    override fun get(): FrameProvider? = providers[displayId]
        ?: (if (!CaptureFlags.forceLegacy && android.os.Build.VERSION.SDK_INT >= 30) ModernCaptureSource else LegacyCaptureSource).frameProvider()

    override fun getValue(): Any? = get()

    companion object {
        @JvmField
        val providers = ConcurrentHashMap<Int, FrameProvider>()
    }
}

/** The live session's trace of box matching and typewriter decisions, as MatchLogger writes it. */
typealias TraceCallback = MatchLogger

/** The presentation callback of a live pass (encodes the captured frame for the panel). */
typealias PresentCallback = DecodeTask

/** Debug lines of the live session, in the detection log. */
object DebugLog {
    fun log(message: String) = DetectionLogger.INSTANCE.log(message)
}

/** Hooks run when a live session starts. */
object SessionHooks {
    fun onStart() {
        Log.i("ReconcilerLive", "session started")
    }
}

/** Page overlays shown per display; while one shows, the live session waits. */
object PageOverlay {
    @JvmField
    val showing: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    fun isShowing(displayId: Int): Boolean = displayId in showing
}

/**
 * A capture path ([ModernBackendHolder] or [LegacyBackendHolder]) as a live session reads it: its
 * overlay window host, and a listener per display that is told when the screen changes.
 */
abstract class LiveCaptureSource(backend: Backend) : Backend by backend {
    @JvmField
    val listeners = ConcurrentHashMap<Int, Any>()

    fun host(): OverlayHost3? = currentHost()

    fun addListener(displayId: Int, listener: Any) {
        listeners[displayId] = listener
    }

    fun removeListener(displayId: Int) {
        listeners.remove(displayId)
    }
}

object ModernCaptureSource : LiveCaptureSource(ModernBackendHolder.backend)

object LegacyCaptureSource : LiveCaptureSource(LegacyBackendHolder.backend)

/**
 * The pass scheduler of a live session (SessionController's reconciler): runs [step] then
 * [reconcile] after a delay, one job at a time; [fastUntil] keeps the session on the source's
 * cadence for a while after a screen change.
 */
class SessionStateMachine(
    @JvmField val scope: CoroutineScope,
    @JvmField val service: CaptureService,
    @JvmField val displayId: Int,
    @JvmField val tag: String,
    @JvmField val liveSource: () -> LiveCaptureSource,
    @JvmField val sequenceSource: Supplier<*>,
    @JvmField val step: suspend () -> Any?,
    @JvmField val reconcile: suspend () -> Any?,
) {
    @JvmField
    var job: Job? = null

    @JvmField
    var stateReset = false

    @JvmField
    var stopRequested = false

    /** Until this uptime the session polls at the source's cadence (DeferredSupplier sets it). */
    @JvmField
    var lastStartMillis = 0L

    @JvmField
    var lastEndMillis = 0L

    var fastUntil: Long
        get() = lastStartMillis
        set(value) {
            lastStartMillis = value
        }

    fun cancel() {
        job?.cancel()
        job = null
    }

    /** Ends a pass: the next one may start. */
    fun settle() {
        lastEndMillis = SystemClock.uptimeMillis()
        stopRequested = false
    }

    fun resumeAfter(delayMs: Long) = scheduleAfter(delayMs)

    fun scheduleAfter(delayMs: Long) {
        cancel()
        job = scope.launch {
            delay(delayMs)
            step()
            reconcile()
        }
    }

    companion object {
        @JvmStatic
        fun wake(machine: SessionStateMachine) = machine.scheduleAfter(0L)

        @JvmStatic
        fun kick(machine: SessionStateMachine) = machine.scheduleAfter(0L)
    }
}

typealias Reconciler = SessionStateMachine

/** A reconciler step of [controller]: 0 waits for the overlay tracker to hide, 1 reconciles. */
@Suppress("UNUSED_PARAMETER")
class ReconcilerStep(
    private val controller: SessionController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = CaptureServiceCoroutine(kind, controller).run()
}

/** One reconcile pass of the live session: a tick. */
suspend fun SessionController.reconcile(): Long = tick()

/** How a live session's output mode shows what it recognized and translated. */
interface ModeHandler {
    fun mode(): OutputMode

    fun drawsOverlay(): Boolean

    fun showStatus(status: Any?)

    fun present(
        boxes: List<TextBox>,
        blocks: Any?,
        cropped: Boolean,
        scaled: Boolean,
        onPresent: DecodeTask,
        status: Any?,
    )

    suspend fun translate(
        pending: List<PendingLine>,
        frame: CaptureRequest3,
        cropX: Int,
        cropY: Int,
        onPartial: Any?,
        regions: Any?,
    ): List<TextBox>
}

fun CaptureRequest3.isCropped(): Boolean = cropped

fun CaptureRequest3.isScaled(): Boolean = fromCache

/** A shown box is keyed by its source text. */
fun TextBox.key(): String = sourceText ?: ""

val TextBox.source: String get() = sourceText ?: ""

val TextBox.translation: String get() = translatedText ?: ""

fun TextBox.bounds(): android.graphics.Rect = bounds

fun TextLine.text(): String = text ?: ""

val TextLine.key: String get() = text ?: ""

/** A recognized line the typewriter let through for translation, with the box it replaces. */
class PendingLine(@JvmField val line: TextLine, @JvmField val previous: TextBox?) {
    fun box(): TextBox? = previous
}

/** Spread of the offsets between matched boxes and their lines. */
class BoxJitter(
    private val count: Int,
    private val dx: Float,
    private val dxRange: Float,
    private val dy: Float,
    private val dyRange: Float,
) {
    fun samples(): Int = count
    fun dxMean(): Float = dx
    fun dxSpread(): Float = dxRange
    fun dyMean(): Float = dy
    fun dySpread(): Float = dyRange
}

/**
 * The recognized lines of a pass against the boxes already shown: boxes whose text is still on
 * screen stay matched, the others are stale, and lines without a box are fresh.
 */
class BoxMatch(
    @JvmField val matched: List<TextBox>,
    @JvmField val stale: List<TextBox>,
    @JvmField val fresh: List<TextLine>,
    @JvmField val repositioned: Int,
    private val jitter: BoxJitter?,
) {
    fun jitter(): BoxJitter? = jitter
    fun unchangedCount(): Int = matched.size
    fun changedCount(): Int = 0
    fun movedCount(): Int = repositioned
    fun newCount(): Int = fresh.size
    fun updatedCount(): Int = 0
}

object BoxMatcher {
    fun match(lines: List<TextLine>, previous: List<TextBox>, script: Any?, tracer: MatchLogger?): BoxMatch {
        val texts = lines.map { it.key }.toSet()
        val matched = previous.filter { it.key() in texts }
        val stale = previous.filter { it.key() !in texts }
        val shown = matched.map { it.key() }.toSet()
        val fresh = lines.filter { it.key !in shown }
        tracer?.c("match kept=${matched.size} stale=${stale.size} new=${fresh.size}")
        return BoxMatch(matched, stale, fresh, 0, null)
    }
}

/** The typewriter's counters, for the stats log. */
class TypewriterStats {
    @JvmField var passes = 0
    @JvmField var released = 0
    @JvmField var held = 0

    fun summary(): String = "passes=$passes released=$released held=$held"
}

/** What the typewriter decided for one pass. */
class TypewriterOutcome(
    @JvmField val nextRetry: Long?,
    @JvmField val held: List<TextBox>,
    @JvmField val dropped: List<TextBox>,
    private val pending: List<PendingLine>,
) {
    fun pending(): List<PendingLine> = pending
}

/**
 * Holds back fresh lines while they are still being typed out: a line is let through once the
 * same text was seen in the previous pass; until then a retry is scheduled, as it is when shown
 * boxes lost their text (the session then takes them down).
 */
class Typewriter {
    @JvmField var tracer: MatchLogger? = null
    @JvmField val stats = TypewriterStats()
    private var lastSeen: Map<String, Long> = emptyMap()
    private val touched = HashMap<String, Long>()

    fun advance(
        match: BoxMatch,
        script: Any?,
        rtl: Boolean,
        capturedAt: Long,
        now: Long,
        translating: Boolean,
    ): TypewriterOutcome {
        stats.passes++
        val seen = HashMap<String, Long>()
        val pending = ArrayList<PendingLine>()
        var waiting = false
        for (line in match.fresh) {
            val key = line.key
            seen[key] = lastSeen[key] ?: capturedAt
            if (key in lastSeen) pending.add(PendingLine(line, null)) else waiting = true
        }
        lastSeen = seen
        stats.released += pending.size
        if (waiting) stats.held++
        tracer?.c("typewriter pending=${pending.size} waiting=$waiting")
        return TypewriterOutcome(if (waiting || match.stale.isNotEmpty()) now + RETRY_MS else null, emptyList(), emptyList(), pending)
    }

    fun nextDeadline(now: Long): Long? = if (lastSeen.isEmpty()) null else now + RETRY_MS

    fun touch(keys: List<String>, now: Long) {
        for (key in keys) touched[key] = now
    }

    fun clear() {
        lastSeen = emptyMap()
    }

    fun reset() {
        lastSeen = emptyMap()
        touched.clear()
    }

    companion object {
        const val RETRY_MS = 150L
    }
}

/**
 * The live session's policy over the game: translates the lines the typewriter lets through with
 * the service's translator, one box per line placed on it, and the session draws them over the
 * display; why nothing was read goes to the service's status.
 */
class OverlayModePolicy(private val service: CaptureService) : ModeHandler {
    override fun mode(): OutputMode = OutputMode.TRANSLATION

    override fun drawsOverlay(): Boolean = true

    override fun showStatus(status: Any?) {
        if (status != null) service.showStatusMessage(status.toString())
    }

    // Only the page layout presents its passes in a panel; over the game the drawn boxes are all.
    override fun present(boxes: List<TextBox>, blocks: Any?, cropped: Boolean, scaled: Boolean, onPresent: DecodeTask, status: Any?) {
    }

    override suspend fun translate(
        pending: List<PendingLine>,
        frame: CaptureRequest3,
        cropX: Int,
        cropY: Int,
        onPartial: Any?,
        regions: Any?,
    ): List<TextBox> {
        val results = service.translator().translateAll(pending.map { it.line.text() })
        return pending.mapIndexed { index, it ->
            TextBox(
                results.getOrNull(index)?.text ?: "", android.graphics.Rect(it.line.bounds), 0, 0, 1, it.line.text(),
                it.line.orientation, Alignment2.LEFT, it.line.rotation, 0f, 0f, 0f, 0f, null, 262188,
            )
        }
    }
}
