/*
 * Finds short lines made mostly of kana that sit beside a line containing Han characters, and
 * drops them from the lines given to layout grouping when size and pitch tests pass.
 * buildKanaHanLines pairs each candidate with its closest overlapping neighbour, scores the pair
 * by thickness ratio and character pitch, and records it as merged or refused. The grouped blocks
 * may then be replaced by HyMt2ModelSupport.refineBlocks. Any upright block holding a merged
 * pair's neighbour has its drawBounds widened to cover the dropped line. The result carries the
 * blocks, the refinement count flag and the merged pairs.
 */
package unnamed

import android.graphics.Rect
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal suspend fun LineInput.buildKanaHanLines(
    mergeNeighbours: Boolean,
    language: String,
    fontSize: Int,
    hasBoundaries: Boolean,
    runRecognizer: Boolean
): LineOutput? {
    // With no input lines there is nothing to group, so the caller gets null rather than an empty
    // output.
    if (lines.isEmpty()) return null

    // Null when merging is off, so later steps fall back to the raw lines and report no merged
    // pairs.
    val gapFix0n = if (mergeNeighbours) {
        // A single line has no neighbour to merge into, so it passes through unchanged.
        if (lines.size < 2) LineSplit(lines)
        else {
            // Only kana/Han lines can serve as neighbours, and at least two are needed for a
            // candidate to have one besides itself.
            val baseLines = lines.filter { KanaHanUtil.isKanaHanLine(it) }
            if (baseLines.size >= 2) {
                val out = ArrayList<TextLine>(lines.size)
                val fixedLines = ArrayList<MergedLine>()
                val refused = ArrayList<Refused>()
                for (line in lines) {
                    // The run block yields null for an untouched line, Refused for a pair that
                    // failed a test, or MergedLine for a pair that passed.
                    val r: Any? = run {
                        if (!KanaHanUtil.isKanaHanLine(line)) return@run null
                        // Count kana (hiragana, katakana, half-width katakana) against Han characters
                        var result = 0; var han = 0
                        for (c in line.text) when {
                            c in 'ぁ'..'ゖ' || c in 'ァ'..'ヺ' ||
                            c.code in 0xFF66..0xFF9F && c != '\uFF70' ->
                                result++
                            KanaHanUtil.isHan(c) -> han++
                        }
                        // A candidate needs some kana, at most one Han character and more kana
                        // than Han, e.g. 4 kana with 1 Han passes but 1 kana with 1 Han does not.
                        if (!(result > 0 && han <= 1 && result > han)) return@run null

                        val box = line.box.rect
                        val avgHan = KanaHanUtil.countHan(line.text)
                        val strongOneHan = avgHan >= 2
                        var best: NeighbourMatch? = null
                        for (neighbour in baseLines) {
                            if (neighbour === line) continue
                            val vertical = neighbour.orientation == Orientation.VERTICAL
                            val wantedBox = neighbour.box.rect
                            val wantedLength = if (vertical) wantedBox.width() else wantedBox.height()
                            val myLength = if (vertical) box.width() else box.height()
                            if (wantedLength <= 0 || myLength <= 0) continue
                            val gap: Int; val mySize: Int; val wantedSize: Int
                            if (vertical) {
                                // Against a vertical neighbour the candidate must lie to its right
                                // for a positive gap; overlap along the column must cover at least
                                // half the candidate's height.
                                gap = box.left - wantedBox.right
                                val cross = min(box.bottom, wantedBox.bottom) - max(box.top, wantedBox.top)
                                mySize = box.height(); wantedSize = wantedBox.height()
                                // With two or more Han counted, a candidate wider than it is tall
                                // is skipped beside a vertical neighbour.
                                if (cross < mySize * 0.5f || strongOneHan && mySize < myLength) continue
                            } else {
                                // Against a horizontal neighbour the gap is positive when the
                                // candidate sits above it.
                                gap = wantedBox.top - box.bottom
                                val cross = min(box.right, wantedBox.right) - max(box.left, wantedBox.left)
                                mySize = box.width(); wantedSize = wantedBox.width()
                                if (cross < mySize * 0.5f || strongOneHan && mySize < myLength) continue
                            }
                            // The gap is scaled by the neighbour's thickness, e.g. gap 10 over
                            // thickness 40 gives 0.25; overlaps deeper than half or gaps wider
                            // than one thickness are rejected.
                            val ratio = gap.toFloat() / wantedLength
                            if (ratio < -0.5f || ratio > 1f) continue
                            // The strict comparison keeps the earlier neighbour when two gaps tie
                            // in size.
                            if (best == null || abs(gap) < abs(best!!.gap)) {
                                best = NeighbourMatch(neighbour, gap, ratio, wantedLength, myLength, wantedSize, mySize)
                            }
                        }
                        val m = best ?: return@run null
                        val mySize = m.mySize
                        val wantedSize = m.wantedSize
                        val wantedLine = m.neighbour
                        val wantedText = wantedLine.text
                        // Thickness ratio of neighbour to candidate, e.g. 40 over 20 gives 2.0,
                        // which later passes the 1.5 height test.
                        val height = m.wantedLength.toFloat() / m.myLength
                        val textCount = KanaHanUtil.countHan(line.text)
                        val wantedCount = KanaHanUtil.countHan(wantedText)
                        val verticalNeighbour = wantedLine.orientation == Orientation.VERTICAL
                        val wantedText2 = KanaHanUtil.sizeByCount(wantedSize, wantedCount)
                        val textSize = KanaHanUtil.sizeByCount(mySize, textCount)
                        // Zero marks a pitch ratio that cannot be formed because one size estimate
                        // is not positive.
                        val pitch = if (!(wantedText2 <= 0f || textSize <= 0f)) wantedText2 / textSize
                                    else 0f
                        val wantedP = KanaHanUtil.explicitPitch(wantedLine, verticalNeighbour)
                            ?: KanaHanUtil.sizeByCount(wantedSize, wantedCount)
                        val myP = KanaHanUtil.explicitPitch(line, verticalNeighbour)
                            ?: KanaHanUtil.sizeByCount(mySize, textCount)
                        // Explicit pitches are preferred when present; the ratio is zero if either
                        // side is not positive, which fails the 1.4 test below.
                        val wantedPitch = if (!(wantedP <= 0f) && !(myP <= 0f)) wantedP / myP
                                          else 0f
                        // The neighbour's first word has chars thinner than the word, or chars that do not touch
                        val fixWords = wantedLine.spans.firstOrNull()?.let { word ->
                            word.chars.size >= 3 && word.chars.run {
                                val len = if (word.orientation == Orientation.VERTICAL) word.box.rect.width() else word.box.rect.height()
                                len > 0 && (any { (if (word.orientation == Orientation.VERTICAL) it.box.rect.width() else it.box.rect.height()) in 1 until len } ||
                                    map { c -> if (word.orientation == Orientation.VERTICAL) c.box.rect.top to c.box.rect.bottom else c.box.rect.left to c.box.rect.right }.sortedBy { it.first }.let { sorted -> sorted.indices.any { i -> i > 0 && sorted[i].first > sorted[i - 1].second } })
                            }
                        } == true
                        // Size estimates from character counts are trusted only when both lines
                        // hold at least two Han characters.
                        val sizeReliable = textCount >= 2 && wantedCount >= 2
                        // A neighbour without any Han cannot be what the kana sits beside, so the
                        // pair is refused with count 1.
                        if (wantedText.none(KanaHanUtil::isHan)) return@run Refused(line, wantedLine, "neighbour has no Han", height, m.ratio, wantedPitch, pitch, fixWords, 1)
                        // Segmenting the candidate's first span by the neighbour's pitch is tried
                        // only when the neighbour's first word looks split and sizes are reliable.
                        val fix = if (fixWords && sizeReliable) {
                            val pitch = KanaHanUtil.explicitPitch(wantedLine, verticalNeighbour)
                                ?: KanaHanUtil.sizeByCount(wantedSize, wantedCount)
                            val word = line.spans.firstOrNull()
                            if (word != null && word.chars.size >= 2 && !(pitch <= 0f)) {
                                val startArray = IntArray(word.chars.size) { index ->
                                    if (verticalNeighbour) word.chars[index].box.rect.top else word.chars[index].box.rect.left
                                }
                                // Sorting the character starts makes each consecutive difference a
                                // forward step along the reading axis.
                                startArray.sort()

                                val segments = Ref.IntRef()
                                val withinPitch = Ref.BooleanRef()
                                withinPitch.element = true
                                val wordGapFound = Ref.BooleanRef()
                                val segmentStart = Ref.IntRef()
                                // A gap wider than the pitch closes the current segment
                                for (index in 1 until startArray.size) {
                                    val gap = (startArray[index] - startArray[index - 1]).toFloat()
                                    // For starts 0, 10, 20, 60, 70 with pitch 20, the step of 40
                                    // closes the segment before index 3.
                                    if (gap > pitch) {
                                        KanaHanUtil.closeSegment(segments, segmentStart, startArray, withinPitch, pitch, wordGapFound, index)
                                        segmentStart.element = index
                                    }
                                }
                                // The final call closes the segment running to the end, so the
                                // last run is always counted.
                                KanaHanUtil.closeSegment(segments, segmentStart, startArray, withinPitch, pitch, wordGapFound, startArray.size)
                                // The split is reliable only if the segments stayed within pitch
                                // and a word gap was found, as recorded by closeSegment.
                                SegmentSplit(segments.element, withinPitch.element && wordGapFound.element)
                            } else null
                        } else {
                            null
                        }
                        // A segment result decides pitch when present; otherwise the pitch ratio
                        // must reach 1.4.
                        val pitchOk = sizeReliable && (fix?.reliable ?: (wantedPitch >= 1.4f))
                        val heightOk = height >= 1.5f
                        // With reliable sizes, a split-looking neighbour needs both tests, other
                        // neighbours need either; unreliable sizes leave only the height test.
                        val ok = if (sizeReliable) if (fixWords) heightOk && pitchOk else heightOk || pitchOk else heightOk
                        if (!ok) return@run Refused(
                            line, wantedLine,
                            if (!sizeReliable) "line height" else if (fixWords) (if (!pitchOk) "pitch" else "line height") else "height and pitch",
                            height, m.ratio, wantedPitch, pitch, fixWords, fix?.count ?: 1
                        )
                        MergedLine(line, wantedLine, height, m.ratio, wantedPitch, pitch, fixWords, fix?.count ?: 1)
                    }
                    // Merged lines are left out of the output list, while refused and untouched
                    // lines are kept in their original order.
                    when (r) {
                        is MergedLine -> fixedLines.add(r)
                        is Refused -> { refused += r; out.add(line) }
                        null -> out.add(line)
                    }
                }
                LineSplit(out, fixedLines, refused)
            } else LineSplit(lines)
        }
    } else null
    // Merged candidates are absent here, so grouping sees only the lines that remain.
    val sourceLines = gapFix0n?.lines ?: lines
    if (sourceLines.isEmpty()) return null
    // The requested font size is brought into the same scale as the line geometry before grouping.
    val size = fontSize * scale
    var blocks = LayoutAnalyzer.groupLines(size, language, sourceLines)
    if (blocks.isEmpty()) return null

    // Refinement runs only on request; a null line list from it keeps the grouped blocks.
    val vlmSplit = if (runRecognizer) HyMt2ModelSupport.refineBlocks(blocks, bitmap, language) else null
    vlmSplit?.lines?.let { blocks = it }
    // Each merged pair widens the block holding its neighbour so the dropped kana line still falls
    // inside that block's drawn area.
    gapFix0n?.valid?.takeIf { it.isNotEmpty() }?.let { fixed ->
        val changes = HashMap<Int, Rect>()
        for (x in fixed) {
            val span = x.neighbour.spans.firstOrNull() ?: continue
            // Only upright blocks qualify, and a block line matches the neighbour's first span by
            // identity or by an equal rectangle.
            val index = blocks.indexOfFirst { block -> block.angleDeg == 0f && block.lines.any { it === span || it.box.rect == span.box.rect } }
            // The Rect is copied once per block, so the original drawBounds stays untouched and
            // several merged lines on one block accumulate in that copy.
            if (index >= 0) changes.getOrPut(index) { Rect(blocks[index].drawBounds) }.union(x.line.box.rect)
        }
        if (changes.isNotEmpty()) {
            val merged = ArrayList<LayoutGroup>(blocks.size)
            for ((index, block) in blocks.withIndex()) {
                val fix = changes[index]
                // Blocks without a change are reused as they are; changed ones are copied with
                // only drawBounds replaced.
                merged += fix?.let { block.copy(drawBounds = it) } ?: block
            }
            blocks = merged
        }
    }
    // afterVlm is set only when refinement ran and reported a count above zero.
    val afterVlm = vlmSplit != null && vlmSplit.count > 0
    return LineOutput(
        blocks = blocks,
        scale = scale,
        metrics = metrics,
        afterVlm = afterVlm,
        gapFixn = gapFix0n?.valid ?: emptyList()
    )
}
