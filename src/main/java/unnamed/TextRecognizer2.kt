/*
 * Runs text detection on a frame, then recognizes each detected region into text lines. When the
 * frame names a target region, detections are first narrowed to that region and away from the
 * image edges, and the rest are sorted from the center outward. Lines for right-to-left languages
 * are put back into logical character order. For rotatable languages, lines are merged in one of
 * two ways. Lines tilted at a shared angle, together with nearby vertical lines, are merged in
 * that angle's frame. All other lines go through ordinary line grouping.
 */
package unnamed

import android.graphics.Rect
import android.icu.text.Bidi
import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import java.util.IdentityHashMap

class TextRecognizer2(
    private val engine: TextDetector,
    private val regionRecognizer: RegionRecognizer
) : Recognizer {

    /**
     * Sizes come from the region recognizer, and parallel use is allowed only if both stages allow
     * it. Rotation is never advertised.
     */
    private val settings = RecognizerSettings(
        minWidth = regionRecognizer.openTransaction().minWidth,
        minHeight = regionRecognizer.openTransaction().minHeight,
        maxWidth = regionRecognizer.openTransaction().maxWidth,
        maxHeight = regionRecognizer.openTransaction().maxHeight,
        parallel = engine.getOptions().parallel && regionRecognizer.openTransaction().parallel,
        fallback = engine.getOptions().fallback,
        rotatable = false
    )

    // Recognition is serialized unless both stages allow parallel use.
    private val mutex = if (settings.parallel) null else Mutex()

    override suspend fun execute(frame: RecognitionFrame): List<TextLine> {
        // When a mutex exists, execute returns from inside the lock; otherwise it falls through to
        // an unlocked call.
        mutex?.withLock {
            return recognizeFrame(frame)
        }

        return recognizeFrame(frame)
    }

    private suspend fun recognizeFrame(
        frame: RecognitionFrame
    ): List<TextLine> {
        val detectionStartNs = System.nanoTime()
        var regions = engine.detect(frame)
        val detectionMs = (System.nanoTime() - detectionStartNs) / 1_000_000
        // Cancellation is checked after the potentially long detection step, before any filtering
        // or recognition starts.
        coroutineContext.throwIfCancelled()

        val targetRegion = frame.region
        val sourceBitmap = frame.bitmap
        if (targetRegion != null) {
            val bitmapWidth = sourceBitmap.width
            val bitmapHeight = sourceBitmap.height
            val region = targetRegion.rect
            val regionWidth = targetRegion.width
            val regionHeight = targetRegion.height
            val clipEdges = targetRegion.clipEdges
            val logTag = targetRegion.tag
            var accepted = regions
            if (region != null) {
                // The region is given in a reference size; scale it to the bitmap.
                val scaleX = if (regionWidth > 0) {
                    bitmapWidth.toFloat() / regionWidth
                } else {
                    1f
                }
                val scaleY = if (regionHeight > 0) {
                    bitmapHeight.toFloat() / regionHeight
                } else {
                    1f
                }
                val scaledRegion = Rect(
                    (region.left * scaleX).toInt(),
                    (region.top * scaleY).toInt(),
                    (region.right * scaleX).toInt(),
                    (region.bottom * scaleY).toInt()
                )
                // A detection is kept when its box center falls inside the scaled region, even if
                // the box extends past the region.
                accepted = regions.filter {
                    scaledRegion.contains(it.box.rect.centerX(), it.box.rect.centerY())
                }
            }
            // The margin is 1.2% of each bitmap dimension, e.g. 12 px on a 1000 px height.
            val inset = 0.012f
            val insetX = (bitmapWidth * inset).toInt()
            val insetY = (bitmapHeight * inset).toInt()
            val clipped = if (!clipEdges) {
                accepted
            } else {
                accepted.filter {
                    val rect = it.box.rect
                    // Horizontal lines must clear the top and bottom margins and other
                    // orientations the left and right margins. With insetY 12 and height 1000, a
                    // horizontal box needs top > 12 and bottom < 988.
                    when (it.orientation) {
                        TextOrientation.HORIZONTAL -> {
                            rect.top > insetY && rect.bottom < bitmapHeight - insetY
                        }
                        else -> {
                            rect.left > insetX && rect.right < bitmapWidth - insetX
                        }
                    }
                }
            }

            if (accepted.size != regions.size) {
                Log.d(
                    logTag,
                    "gate: skipped recognition for ${regions.size - accepted.size} outside-region detections"
                )
            }
            if (clipped.size != accepted.size) {
                Log.d(
                    logTag,
                    "gate: skipped recognition for ${accepted.size - clipped.size} edge-clipped detections"
                )
            }
            // Regions are recognized in order of distance from the bitmap center.
            regions = clipped
                .sortedWith(DistanceToPointComparator(bitmapWidth / 2f, bitmapHeight / 2f))
        }

        val recognizedLines = ArrayList<TextLine>(regions.size)
        val recognitionStartNs = System.nanoTime()
        // Cancellation is checked before each region, and regions for which the recognizer returns
        // null are dropped.
        for (region in regions) {
            coroutineContext.throwIfCancelled()
            val line = regionRecognizer.recognize(frame, region)
            if (line != null) {
                recognizedLines += line
            }
        }
        val profile = LanguageProfiles.findProfileByTag(frame.language)
        val rtl = profile?.direction == TextDirection.RTL
        // For right-to-left languages the recognized text is in visual order; restore logical order.
        val rtlReordered = if (rtl) {
            recognizedLines.map { line ->
                if (line.text.isBlank()) line
                else {
                    // The inverse Bidi pass maps each visual position to its logical index, and
                    // each character is written to that index.
                    val bidi = Bidi().apply {
                        setInverse(true)
                        setPara(line.text, Bidi.LEVEL_DEFAULT_LTR, null)
                    }
                    val logicalToVisual = IntArray(line.text.length) { bidi.getLogicalIndex(it) }
                    val chars = CharArray(line.text.length)
                    for (i in logicalToVisual.indices) {
                        chars[logicalToVisual[i]] = line.text[i]
                    }
                    val reversedText = String(chars)
                    line.copy(
                        text = reversedText,
                        spans = line.spans.map { s ->
                            if (s.text.isEmpty()) s
                            else {
                                // Each span is reordered on its own text, and character indices
                                // are remapped through the span's own mapping. An index outside
                                // the span text is left unchanged.
                                val sBidi = Bidi().apply {
                                    setInverse(true)
                                    setPara(s.text, Bidi.LEVEL_DEFAULT_LTR, null)
                                }
                                val sLogicalToVisual = IntArray(s.text.length) { sBidi.getLogicalIndex(it) }
                                val sChars = CharArray(s.text.length)
                                for (j in sLogicalToVisual.indices) {
                                    sChars[sLogicalToVisual[j]] = s.text[j]
                                }
                                s.copy(
                                    text = String(sChars),
                                    chars = s.chars.map { ch ->
                                        if (ch.index in sLogicalToVisual.indices) {
                                            ch.copy(index = sLogicalToVisual[ch.index])
                                        } else ch
                                    }
                                )
                            }
                        }
                    )
                }
            }
        } else recognizedLines

        // Merging runs only when the engine enables it, the language profile is rotatable and
        // there are at least two lines.
        if (!engine.getOptions().mergeLines) return rtlReordered
        val rotatable = LanguageProfiles.findProfileByTag(frame.language)?.rotatable == true
        if (!rotatable || rtlReordered.size <= 1) return rtlReordered

        // With no rotated box at all, plain line grouping is enough.
        if (!rtlReordered.any { it.box.isRotated }) {
            return LineGrouper.groupIntoLines(rtlReordered, isRtl = rtl)
        }
        // Cluster non-vertical lines by rotation; vertical lines near a rotated cluster are merged into it.
        val vLines = rtlReordered.filter { it.box.isVertical }
        val nonVLines = rtlReordered.filter { !it.box.isVertical }
        val xs = nonVLines.map { it.box.centerX }
        val ys = nonVLines.map { it.box.centerY }
        val angles = nonVLines.map { it.box.angle }
        // Non-vertical lines whose angles differ by less than the 4-degree threshold can fall into
        // one cluster. Vertical lines are kept aside to be absorbed into clusters.
        val clusters = clusterRotations(xs, ys, angles, thresholdDegrees = 4f)

        // Identity-based sets keep separate lines distinct even if their data compares equal.
        val alreadyAbsorbed = Collections.newSetFromMap(IdentityHashMap<TextLine, Boolean>())
        val allSelected = Collections.newSetFromMap(IdentityHashMap<TextLine, Boolean>())
        val result = ArrayList<TextLine>(rtlReordered.size)
        for (cluster in clusters) {
            // Zero-angle clusters are skipped here; their lines are added to plain grouping
            // further down.
            if (cluster.angle == 0f) continue

            val clusterLines = cluster.indices.map { nonVLines[it] }
            // The union of the cluster's boxes gives the center used for the cluster's rotation
            // frame.
            val base = Rect(clusterLines[0].box.rect)
            clusterLines.drop(1).forEach { base.union(it.box.rect) }
            val referenceRect = base
            val groupCenter = GroupCenter(cluster.angle, referenceRect.centerX(), referenceRect.centerY())
            val clusterBoxes = clusterLines.map { it.box }
            val absorbed = vLines.filter {
                // A vertical line can be absorbed by one cluster only; later clusters skip lines
                // already absorbed.
                it !in alreadyAbsorbed && overlapsAny(it.box, groupCenter, clusterBoxes)
            }

            // A lone rotated line with nothing absorbed passes through unmerged.
            if (clusterLines.size == 1 && absorbed.isEmpty()) {
                result += clusterLines[0]
                continue
            }
            val clusterPool = clusterLines + absorbed
            // Boxes are transformed into the cluster's rotated frame so they can be grouped as if
            // they were axis-aligned.
            val localRects = clusterPool.map { it.box.toTransformedRect(groupCenter) }
            for (groupIndices in LineGrouper.groupRectIndices(localRects)) {
                val group = groupIndices.map { clusterPool[it] }
                // Groups without any rotated box are left for plain grouping later.
                if (group.isEmpty() || group.none { it.box.isRotated }) {
                    allSelected.addAll(group)
                    continue
                }
                if (group.size == 1) {
                    result += group[0]
                    // Vertical lines placed in the result are marked so they are not also kept by
                    // plain grouping.
                    if (group[0].box.isVertical) alreadyAbsorbed += group[0]
                    continue
                }
                result += LineGrouper.mergeTextLines(group, isRtl = rtl, alignment = groupCenter)
                for (line in group) {
                    if (line.box.isVertical) alreadyAbsorbed += line
                }
            }
        }

        // Lines for plain grouping are lines from unrotated groups that were not absorbed, every
        // line of a zero-angle cluster, and vertical lines no cluster absorbed.
        val noneSelected = Collections.newSetFromMap(IdentityHashMap<TextLine, Boolean>())
        for (line in allSelected) {
            if (line !in alreadyAbsorbed) noneSelected += line
        }
        for (cluster in clusters) {
            if (cluster.angle == 0f) {
                for (nonVIndex in cluster.indices) {
                    noneSelected += nonVLines[nonVIndex]
                }
            }
        }
        for (line in vLines) {
            if (line !in alreadyAbsorbed) noneSelected += line
        }
        // Filtering the reordered list keeps the lines in their original recognition order.
        val keepLines = rtlReordered.filter { it in noneSelected }
        // Plainly grouped lines come first, followed by the merged and passed-through rotated
        // lines.
        return LineGrouper.groupIntoLines(keepLines, isRtl = rtl) + result
    }

    override fun openTransaction(): RecognizerSettings {
        return settings
    }

    /**
     * Closing releases both the detector and the region recognizer.
     */
    override fun close() {
        engine.close()
        regionRecognizer.close()
    }
}
