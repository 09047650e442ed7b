/*
 * Bundles several unrelated holders in one class, with kind deciding what the shared fields
 * target, data, flag and count hold and which methods apply. Kind 5 wraps a CaptureService for the
 * OCR pipeline. Its translateBlocks turns recognised blocks into placeholder translated blocks,
 * merges the translator's output and retranslates any left empty, and its showResults hands a
 * display payload and provenance to the service. Kinds 0 and 3 post a settle action on a bottom or
 * side sheet's view, and build makes kind 6 from a parent holder and a feature array. The kind
 * constructor makes a key-to-slot table that switches to a hash index as it grows.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.android.gms.common.Feature as ApiFeature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.lorvirix.CaptureService
import com.lorvirix.model.OcrProvenance
import org.apache.lucene.util.ArrayUtil
import org.apache.lucene.util.RamUsageEstimator
import kotlin.Unit as UnitResult
import unnamed.OverlayMode as ButtonClickAction
import unnamed.BlocksCallback as ResultsCallback

class OcrOverlayHolder : OcrPipelineTarget {
    /**
     * Fixed at construction; each method casts the fields to one kind's layout, so calling it on
     * another kind fails with a cast error.
     */
    val kind: Int
    @JvmField var target: Any? = null
    @JvmField var data: Any? = null
    @JvmField var flag: Boolean = false
    @JvmField var count: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 4 leaves every field at its default; any other kind gets a five-slot array, an
            // empty hash index and flag false, as getSlot expects.
            4 -> {}
            else -> {
                target = arrayOfNulls<SlotEntry>(5)
                data = HashMap<Int, SlotEntry>()
                flag = false
            }
        }
    }

    /**
     * Only meaningful where data holds an OverlayMode, which the kind-5 constructor sets to
     * TRANSLATION.
     */
    override fun buttonAction(): ButtonClickAction = data as ButtonClickAction

    /**
     * count here is the overlay slot passed to the kind-5 constructor.
     */
    override fun onOverlayClosed(callback: OverlayCallback) {
        (target as CaptureService).clearDisplayAndReport(count, callback)
    }

    override suspend fun translateBlocks(
        blocks: List<OcrBlock>,
        frame: CapturedFrame,
        originX: Int,
        originY: Int,
        onResults: ResultsCallback,
        source: OcrSource,
    ): Any? {
        val service = target as CaptureService
        val texts = blocks.map { it.text }
        val boundsList = blocks.map { it.bounds }
        val lineCounts = blocks.map { it.lineCount }
        val bitmap = frame.bitmap
        val orientations = blocks.map { it.orientation }
        val alignments = blocks.map { it.alignment }
        val textSizes = blocks.map { LayoutMetrics.textSizes(it.layout) }
        val rotations = blocks.map { ValueTriple(it.rotationX, it.rotationY, it.rotationZ) }
        val sourceBounds = blocks.map { it.layout?.sourceBounds ?: it.bounds }
        // A text size of -1 fills both sizes when the textSizes list has no entry for a block.
        val missingTextSize: Float = -1.0f
        val zeroRotation: Float = 0.0f
        // Colors are sampled from a quarter-size copy of the frame.
        val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width / 4, bitmap.height / 4, false)
        // Integer division, so a 1080x2402 frame is sampled at 270x600; recycle in finally frees
        // the copy even when sampling throws.
        val colors = try {
            OverlayRenderer.sampleColors(scaled, boundsList, originX, originY)
        } finally {
            scaled.recycle()
        }
        // Every block gets an entry with empty translatedText. A missing color falls back to a
        // mostly opaque black background with text color -1 (white). Other missing fields fall
        // back to horizontal, left, one line, zero rotation and the block's own bounds.
        val blocksOut = boundsList.mapIndexed { index, rect ->
            val colorPair = colors.getOrElse(index) { ValuePair(Color.argb(224, 0, 0, 0), -1) } as ValuePair
            val backgroundColor = (colorPair.first as Number).toInt()
            val textColor = (colorPair.second as Number).toInt()
            val orientation = orientations.getOrElse(index) { TextOrientation.HORIZONTAL }
            val alignment = alignments.getOrElse(index) { TextAlignment.LEFT }
            val textSize = textSizes.getOrElse(index) { ValuePair(missingTextSize, missingTextSize) } as ValuePair
            val primaryTextSize = (textSize.first as Number).toFloat()
            val secondaryTextSize = (textSize.second as Number).toFloat()
            val rotation = rotations.getOrElse(index) { ValueTriple(zeroRotation, zeroRotation, zeroRotation) } as ValueTriple
            val rotationX = (rotation.first as Number).toFloat()
            val rotationY = (rotation.second as Number).toFloat()
            val rotationZ = (rotation.third as Number).toFloat()
            val lineCount = (lineCounts.getOrElse(index) { 1 } as Number).toInt()
            val originalText = texts.getOrElse(index) { "" }
            val sourceRect = sourceBounds.getOrElse(index) { rect }
            TranslatedBlock(
                translatedText = "",
                bounds = rect,
                backgroundColor = backgroundColor,
                textColor = textColor,
                lineCount = lineCount,
                originalText = originalText,
                orientation = orientation,
                alignment = alignment,
                rotationX = rotationX,
                rotationY = rotationY,
                rotationZ = rotationZ,
                primaryTextSize = primaryTextSize,
                secondaryTextSize = secondaryTextSize,
                sourceBounds = sourceRect,
            )
        }
        // The original texts are translated in block order and merged with blocksOut, and the
        // callback sees this first result before any retry.
        val results = BlockMerger.merge(blocksOut, service.translator().translate(texts, source, null))
        onResults.invoke(results)
        // Blocks left without a translation are translated again.
        return if (results.any { it.translatedText.isEmpty() }) {
            // retranslateMissing gets the first results and the same callback, and its return
            // value becomes the method's result.
            OverlayRenderer.retranslateMissing(service, blocksOut, texts, source, results, onResults)
        } else {
            results
        }
    }

    override fun isActive(): Boolean = flag

    override fun showResults(
        items: ArrayList<*>,
        ocrResult: OcrResult?,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onShown: Invokable0?,
        callback: OverlayCallback?,
    ): UnitResult {
        val service = target as CaptureService
        // Nothing is displayed while the service is not running.
        val running = service.isRunning()
        val unit = UnitResult
        if (!running) {
            return unit
        }
        val slot = count
        // Groups come from ocrResult and are empty when it is null.
        val payload = OverlayRenderer.toDisplay(OverlayRenderer.toEntries(items, ocrResult)).copy(groups = ocrResult?.groups.orEmpty())
        var label = callback
        var built: OverlayCallback? = null
        var provenance: OcrProvenance? = null
        if (ocrResult != null) {
            // An explicit callback wins. Otherwise a label is built from the engine's display
            // name, with " + MangaOCR" appended when that model also ran, and with no engine the
            // label stays null.
            if (label == null) {
                val engine = ocrResult.engine
                if (engine != null) {
                    val name = if (ocrResult.mangaOcrUsed) {
                        OcrEngineNames.displayName(engine, service) + " + MangaOCR"
                    } else {
                        OcrEngineNames.displayName(engine, service)
                    }
                    built = OverlayCallback(name, OcrEngineNames.identifier(engine))
                }
                label = built
            }
            // Provenance is built only when an OCR result exists; without one, displayResults gets
            // null provenance.
            provenance = service.buildProvenance(label, count, primaryFlag, secondaryFlag)
        }
        service.displayResults(slot, payload, onShown, provenance, OverlayRenderer.collectTexts(items))
        return unit
    }

    fun build(): OcrOverlayHolder {
        // target must be set first; the new kind-6 holder takes this holder as parent, data as its
        // feature array, and the current flag and count.
        Checks.checkArgument("execute parameter required", target != null)
        return OcrOverlayHolder(this, data as Array<ApiFeature>?, flag, count)
    }

    /**
     * Kind 0 reads a bottom sheet; every other kind, including 3, takes the side-sheet branch.
     */
    fun scheduleSettle(value: Int) { when (kind) {
        0 -> {
            val behavior = data as BottomSheetBehavior<*>
            val ref = behavior.viewRef
            // Only while the sheet's view is still referenced: the value is stored in count, and
            // flag allows a single posted action while it is true, so repeated calls just update
            // count.
            if (ref != null && ref.get() != null) {
                count = value
                if (!flag) {
                    (behavior.viewRef!!.get() as View).postOnAnimation(target as PostedAction)
                    flag = true
                }
            }
        }
        else -> {
            val behavior = data as SideSheetBehavior<*>
            val ref = behavior.viewRef
            if (ref != null && ref.get() != null) {
                count = value
                if (!flag) {
                    (behavior.viewRef!!.get() as View).postOnAnimation(target as QueuedAction)
                    flag = true
                }
            }
        }
    } }

    // Scans the array linearly until it holds 30 entries, then switches to the hash index.
    fun getSlot(key: Int): SlotEntry {
        val lookup = data as HashMap<Int, SlotEntry>
        if (flag) {
            // After the switch, lookups use the map, and a new slot goes into both the array,
            // through addSlot, and the map.
            val existing = lookup[key]
            if (existing == null) {
                val created = addSlot(key)
                lookup[key] = created
                return created
            }
            return existing
        }
        for (candidateIndex in 0 until count) {
            val candidate = (target as Array<SlotEntry?>)[candidateIndex]!!
            if (candidate.key == key) return candidate
        }
        val inserted = addSlot(key)
        // The check runs after addSlot, so the key inserted when count was 29 makes all 30 slots
        // get copied into the map; keys found by the scan never reach here.
        if (count == 30) {
            for (copyIndex in 0 until count) {
                val current = (target as Array<SlotEntry?>)[copyIndex]!!
                lookup[current.key] = current
            }
            flag = true
        }
        return inserted
    }

    fun addSlot(key: Int): SlotEntry {
        var size = count
        // When full, the array grows to ArrayUtil.oversize of count plus one, sized for object
        // references; the initial 5 slots grow when a sixth key arrives.
        if (size == (target as Array<SlotEntry?>).size) {
            size++
            val grown = arrayOfNulls<SlotEntry>(ArrayUtil.oversize(size, RamUsageEstimator.NUM_BYTES_OBJECT_REF))
            System.arraycopy(target as Array<SlotEntry?>, 0, grown, 0, count)
            target = grown
        }
        val items = target as Array<SlotEntry?>
        val position = count
        // SlotEntry objects beyond count are reused when present, so key and both sizes are reset
        // here instead of allocating a new entry.
        var entry = items[position]
        if (entry == null) {
            entry = SlotEntry()
            items[position] = entry
        }
        entry.key = key
        entry.primary.size = 0
        entry.secondary.size = 0
        count++
        return entry
    }

    override fun toString(): String {
        // Only kind 2 prints the table, as space-separated "key:secondary/3,primary/3" items; key
        // 7 with sizes 6 and 9 prints 7:2,3.
        if (kind != 2) return super.toString()
        return buildString {
            for (index in 0 until count) {
                if (index > 0) append(' ')
                val entry = (target as Array<SlotEntry?>)[index]!!
                append(entry.key)
                append(':')
                append(entry.secondary.size / 3)
                append(',')
                append(entry.primary.size / 3)
            }
        }
    }

    /**
     * flag true makes isActive return true for this holder.
     */
    constructor(service: CaptureService, count: Int) {
        kind = 5
        target = service
        this.count = count
        data = ButtonClickAction.TRANSLATION
        flag = true
    }

    constructor(first: String, second: String, count: Int) {
        kind = 1
        target = first
        data = second
        this.count = count
    }

    /**
     * flag is true only when features exist and enabled is set.
     */
    constructor(parent: OcrOverlayHolder?, features: Array<ApiFeature>?, enabled: Boolean, count: Int) {
        kind = 6
        data = parent
        target = features
        flag = features != null && enabled
        this.count = count
    }

    /**
     * Kind 3 gets a QueuedAction built around this holder, which scheduleSettle posts on the
     * sheet's view.
     */
    constructor(behavior: SideSheetBehavior<*>) {
        kind = 3
        data = behavior
        target = QueuedAction(18, this)
    }

    /**
     * Kind 0 gets a PostedAction built around this holder for the bottom-sheet branch of
     * scheduleSettle.
     */
    constructor(behavior: BottomSheetBehavior<*>) {
        kind = 0
        data = behavior
        target = PostedAction(1, this)
    }
}
