/*
 * Turns OCR results into small reading boxes placed beside recognized text, and prepares capture
 * frames for recognition. cropAndAnnotate crops a frame to a live region, blacks out masked
 * rectangles, and checks a one-entry RecognitionCache keyed by request and pixels before running
 * the engine. It then drops groups that touch an exclusion rectangle. annotateBlock tokenizes a
 * group's text, splits the resulting spans per line, and maps each span to a pixel rectangle using
 * symbol boxes, element boxes or paint-measured widths. It then merges boxes that would collide.
 * The string helpers compare texts as character multisets to decide whether two detections are the
 * same block or one is a prefix of the other.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.Log
import com.lorvirix.CaptureService
import com.lorvirix.model.TextSegments
import java.io.Serializable
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * blackPaint is shared by every maskRects call and is only read there, to fill masked areas with
 * opaque black.
 */
object FuriganaAnnotator{ val blackPaint=Paint().apply{color=Color.BLACK}
/**
 * Each rect is shifted into bitmap space by subtracting the offsets, then clamped to the bitmap,
 * and skipped if nothing is left. For example, rect (10,10,50,50) with offsetX 20 becomes
 * (0,10,30,50). The source is drawn on directly only when inPlace is true and it is mutable. If
 * nothing is drawn, the very same source instance is returned.
 */
fun maskRects(source:Bitmap, offsetX:Int, offsetY:Int, rects:List<Rect>, inPlace:Boolean):Bitmap{
    var bmp=source
    var mutable=inPlace
    for(r in rects){
        val l=(r.left-offsetX).coerceAtLeast(0)
        val t=(r.top-offsetY).coerceAtLeast(0)
        val ri=(r.right-offsetX).coerceAtMost(bmp.width)
        val b=(r.bottom-offsetY).coerceAtMost(bmp.height)
        val out=if(l<ri&&t<b){
            // A null config falls back to ARGB_8888, and the copy is requested as mutable so the
            // Canvas can draw on it.
            val canvasBmp=if(mutable&&bmp.isMutable)bmp else bmp.copy(bmp.config?:Bitmap.Config.ARGB_8888,true)
            Canvas(canvasBmp).drawRect(l.toFloat(),t.toFloat(),ri.toFloat(),b.toFloat(),blackPaint)
            canvasBmp
        }else bmp
        // After the first copy, mutable becomes true, so later rects draw into that copy instead
        // of copying again.
        if(out!==bmp){bmp=out;mutable=true}
    }
    return bmp
}

/**
 * Scales the region's edges by the bitmap size and truncates them; the top is raised to at least
 * minTop. For example, w=1000 and region.left=0.25 give left 250.
 */
fun toPixelRect(w:Int,h:Int,region:LiveRegion,minTop:Int)=Rect(
    (region.left*w).toInt(),
    max((region.top*h).toInt(),minTop),
    (region.right*w).toInt(),
    (region.bottom*h).toInt()
)

/**
 * Keeps a group only if none of its line boxes intersect rect, or its own bounds when it has no
 * lines. The same instance is returned when nothing was removed, which cropAndAnnotate relies on
 * through an identity check. Null is returned when every group was removed.
 */
fun dropOverlapping(x:OcrResult,rect:Rect):OcrResult?{val kept=x.groups.filter{g->if(g.lines.isNotEmpty())g.lines.none{Rect.intersects(it.bounds,rect)}else!Rect.intersects(g.bounds,rect)};if(kept.size==x.groups.size)return x;if(kept.isEmpty())return null
// Rebuilt groups keep all their fields; each line goes through LineBox.copy with the group's
// position in the kept list.
val regrouped=kept.mapIndexed{i,o->OcrGroup(o.angleDeg,o.orientedWidth,o.orientedHeight,o.alignment,o.orientation,o.bounds,o.drawBounds,o.text,o.lines.map{u->LineBox.copy(u,i,0,1024)})}
// The overall text and its segments are recomputed from the surviving groups, joined with single
// spaces and trimmed.
val text=regrouped.joinToString(" "){it.text}.trim()
return OcrResult.copy(x,text,TextSegments.ofGroupTexts(regrouped.map{it.text}),regrouped,0)}

/**
 * Estimates where a vertical box's text ends: each character is taken as max(width*0.7, 4)*1.2
 * tall. For example, width 20 and 3 characters give 16.8*3 = 50.4. With top 100 that gives 150,
 * which wins over a real bottom of 130.
 */
fun estimateBottom(yf:TextBox)=max(yf.bounds.bottom,(yf.bounds.top+yf.translatedText.length*((yf.bounds.width()*.7f).coerceAtLeast(4f)*1.2f)).toInt())

/**
 * Measures the text at 0.7 of the box height (minimum 4) and adds strokeWidth. The result is never
 * left of bounds.right.
 */
fun estimateRight(yf:TextBox,paint:TextPaint):Int{val text=yf.translatedText
val b=yf.bounds
val t=paint.textSize
paint.textSize=(b.height()*.7f).coerceAtLeast(4f)
val a=paint.measureText(text)
// The paint is shared with the caller's other measurements, so its original text size is put back
// before returning.
paint.textSize=t
return max(b.right,(b.left+(paint.strokeWidth+a)).toInt())}

/**
 * Two detections count as one block only when their texts are not dissimilar and their centers
 * differ by less than a third of the largest side in both axes. For example, with a 90-pixel
 * longest side, rA=30, so center offsets of 20 and 25 match.
 */
fun isSameBlock(t:String,a:Rect,o:String,b:Rect):Boolean{
    if(isDissimilar(t,o))return false
    val rA=maxOf(a.width(),a.height(),b.width(),b.height())/3
    val dx=Math.abs((a.left+a.right)/2-(b.left+b.right)/2)
    val dy=Math.abs((a.top+a.bottom)/2-(b.top+b.bottom)/2)
    return dx<rA&&dy<rA
}

/** [maskRects] under the name the window mask uses. */
fun fillRects(source:Bitmap, offsetX:Int, offsetY:Int, rects:List<Rect>, inPlace:Boolean):Bitmap=maskRects(source,offsetX,offsetY,rects,inPlace)
/** [isSameBlock] under the name the furigana refresh uses. */
fun matchesBlock(t:String,a:Rect,o:String,b:Rect):Boolean=isSameBlock(t,a,o,b)
/**
 * True when longText is strictly longer and its opening characters match shortText as a character
 * multiset. Failing that, it retries after dropping min(2, length/4) trailing characters of
 * shortText. Texts under 4 characters get no retry; a 10-character text is retried as its first 8
 * characters.
 */
@JvmStatic
fun isNearPrefix(shortText:String,longText:String):Boolean{
    if(shortText.isEmpty()||longText.length<=shortText.length)return false
    if(isCharBagClose(shortText,longText))return true
    val trim=shortText.length/4
    val minTrim=2
    val trimmed=minOf(minTrim,trim)
    return if(trimmed>0){
        val prefix=shortText.substring(0,shortText.length-trimmed)
        isCharBagClose(prefix,longText)
    }else false
}

@JvmStatic
fun isDissimilar(t:String,o:String):Boolean{
    if(t==o)return false
    val tf=t.groupingBy{it}.eachCount()
    val of=o.groupingBy{it}.eachCount()
    val diff=(tf.keys+of.keys).sumOf{Math.abs((tf[it]?:0)-(of[it]?:0))}
    if(diff>3)return true
    val maxLen=Math.max(t.length,o.length)
    return maxLen>0&&(diff.toFloat()/maxLen.toFloat())>0.3f
}

/**
 * Requires longText to be at least as long as shortText, or substring throws. A substituted
 * character adds 2 to totalDiff. For 20 characters, a diff of 3 gives exactly 0.15 and still
 * passes. An empty shortText gives 0/0 = NaN, which fails the comparison.
 */
fun isCharBagClose(shortText:String,longText:String):Boolean{
    val len=shortText.length
    val prefix=longText.substring(0,len)
    val shortFreq=shortText.groupingBy{it}.eachCount()
    val prefixFreq=prefix.groupingBy{it}.eachCount()
    val keys=shortFreq.keys+prefixFreq.keys
    val totalDiff=keys.sumOf{Math.abs((shortFreq[it]?:0)-(prefixFreq[it]?:0))}
    val maxAllowed=0.15f
    return totalDiff.toFloat()/len.toFloat()<=maxAllowed
}

/**
 * Returns the backend name only when every box with a translation shares one name. It returns null
 * when names differ or no box has a translation.
 */
fun joinTexts(list:ArrayList<TextBox>)=list.filter{it.translatedText.isNotEmpty()}.map{it.backendDisplayName}.distinct().singleOrNull()

/**
 * With groups, boxes are ordered by their group's drawBounds left, then top. Boxes whose
 * groupIndexOf is null look up index g.size, get no group and sort last through Int.MAX_VALUE. The
 * final key puts boxes without a group first only when the earlier keys tie. Without groups, the
 * order is plain top then left.
 */
fun sortByAnnotations(list:ArrayList<TextBox>,x:OcrResult?):List<TextBox>{val g=x?.groups
return if(g!=null&&g.isNotEmpty())list.sortedWith(compareBy<TextBox>({g.getOrNull(g.groupIndexOf(it)?:g.size)?.drawBounds?.left?:Int.MAX_VALUE},{g.getOrNull(g.groupIndexOf(it)?:g.size)?.drawBounds?.top?:Int.MAX_VALUE},{g.groupIndexOf(it)!=null})) else list.sortedWith(compareBy<TextBox>({it.bounds.top},{it.bounds.left}))}

/**
 * Source lines are joined by newlines and translations by blank lines, each skipping empty
 * entries. The segments are built from every box's source text, empty ones included.
 */
fun buildRecognizedText(list:List<TextBox>):RecognizedText{val sources=list.filter{it.sourceText.isNotEmpty()}.map{it.sourceText}
return RecognizedText(sources.joinToString("\n"),list.filter{it.translatedText.isNotEmpty()}.joinToString("\n\n"){it.translatedText},TextSegments.ofLines(list.map{it.sourceText}),sources)}

/**
 * Returns one (background, text color) pair per rect, in rect order.
 */
@JvmStatic
fun sampleBackgroundColors(bitmap:Bitmap,rects:ArrayList<Rect>,offsetX:Int,offsetY:Int):ArrayList<Pair<Int,Int>> =rects.mapTo(ArrayList<Pair<Int,Int>>(rects.size)){rect->
// the bitmap is a quarter-size copy; pixels inside the box itself are skipped
val left=(rect.left+offsetX)/4;val top=(rect.top+offsetY)/4;val right=(rect.right+offsetX)/4;val bottom=(rect.bottom+offsetY)/4
val inner=Rect(left,top,right,bottom)
// The rect is widened by 2 pixels per side and clamped. The coerceIn lower bounds on x1 and y1
// keep at least one column and one row in range.
val x0=(left-2).coerceIn(0,bitmap.width-1);val y0=(top-2).coerceIn(0,bitmap.height-1)
val x1=(right+2).coerceIn(x0+1,bitmap.width);val y1=(bottom+2).coerceIn(y0+1,bitmap.height)
var r=0L;var g=0L;var b=0L;var count=0
// Every fourth pixel in both directions is sampled, skipping those inside the rect's own box.
for(y in y0 until y1 step 4){for(x in x0 until x1 step 4){if(!inner.contains(x,y)){val c=bitmap.getPixel(x,y);r+=Color.red(c);g+=Color.green(c);b+=Color.blue(c);count++}}}
// The average colour gets alpha 224; with no samples, the background falls back to black at the
// same alpha.
val bg=if(count==0)Color.argb(224,0,0,0) else Color.argb(224,(r/count).toInt(),(g/count).toInt(),(b/count).toInt())
val luma=0.299*Color.red(bg)+0.587*Color.green(bg)+0.114*Color.blue(bg)
// Text is black on light backgrounds and white on dark ones, using weighted luma. For example, a
// (200,200,200) background has luma 200 and gets black text.
bg to (if(luma>128)Color.BLACK else Color.WHITE)}

/**
 * Flattens the per-group overlay boxes into one list of reading boxes for the whole result.
 */
suspend fun annotateLines(x:OcrResult,p:TextSegmenter,paint:TextPaint)=annotateBlocks(x.groups,p,paint).flatMap{it.lines}

/**
 * Groups that yield no reading boxes are dropped, so the output can be shorter than the input and
 * is not index-aligned with it.
 */
suspend fun annotateBlocks(list:List<OcrGroup>,p:TextSegmenter,paint:TextPaint)=list.mapNotNull{g->annotateBlock(g,p,paint,false,false).takeIf{b->b.isNotEmpty()}?.let{OverlayBox(g.text,g.bounds,it,false)}}

/** [annotateBlocks] under the name the reading-box job calls. */
suspend fun measureAll(list:List<OcrGroup>,p:TextSegmenter,paint:TextPaint)=annotateBlocks(list,p,paint)

/**
 * Tokenizes the whole group text once, then places each reading span on the line that contains its
 * start. The placement uses one of four strategies: rotated lines, symbol boxes, uniform vertical
 * slicing, or horizontal width mapping. Non-rotated lines then merge colliding boxes. Returns an
 * empty list for a group with no lines or empty text.
 */
suspend fun annotateBlock(group:OcrGroup,p:TextSegmenter,paint:TextPaint,logTiming:Boolean,attachEndRefs:Boolean=false):List<TextBox>{
    val list=group.lines
    val text=group.text
    if(list.isEmpty()||text.length==0)return emptyList()
    val start=if(logTiming)System.nanoTime()else 0L
    var info=p.tokenize(text,SegmentFlag.FULL)
    // When attachEndRefs is set, the last positioned sense is reduced to a single headword holding
    // its own text with a null target. This applies only if that sense reaches the end of the text
    // and has a reference with a target.
    if(attachEndRefs){val senses=info.senses;val last=senses.lastOrNull{it.start>=0}
        if(last!=null&&last.end==info.text.length&&last.refs.any{it.target!=null}){info=info.copy(senses=senses.map{if(it===last)it.copy(headwords=listOf(SenseRef(it.text,null)))else it})}}
    val spans=SpanBuilder.buildSpans(info)
    if(logTiming)Log.i("LiveFurigana",String.format("annotate %.1fms len=%d lines=%d ann=%d '%s'",(System.nanoTime()-start)/1e6,text.length,list.size,spans.size,text.take(12)))
    val result=ArrayList<TextBox>()
    for (line in list) {
        val orientation = line.orientation
        val elements = line.elements
        val symbols = line.symbols
        val lineText = line.text
        val bounds = line.bounds
        val isVertical = (orientation == Orientation.VERTICAL)
        if (lineText.isEmpty()) continue
        val lineStart = line.textStart
        val lineLength = lineText.length
        // Spans are kept only if they start inside this line, and their end is clipped to the line
        // end. For example, with lineStart 10 and length 5, span 12..17 becomes 2..5. A span that
        // starts on an earlier line is not shown here.
        val lineSpans = spans.filter { it.start >= lineStart && it.start < (lineStart + lineLength) }
            .map { span ->
                val relStart = span.start - lineStart
                val relEnd = Math.min(span.end, lineStart + lineLength) - lineStart
                ReadingSpan(relStart, relEnd, span.text, span.reading)
            }
        val tokenPieces = ArrayList<TextBox>()
        // Rotated lines build offsets along the line's own axis, measured from its center, and
        // never reach the merge step below.
        if (line.angleDeg != 0.0f) {
            // rotated line: spans are placed along the line's own axis, then rotated back
            val angleRad = Math.toRadians(line.angleDeg.toDouble())
            val c = cos(angleRad).toFloat()
            val s = sin(angleRad).toFloat()
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            val originW = line.orientedWidth
            val originH = line.orientedHeight
            // Lines without a positive oriented size cannot be placed and get no boxes.
            if (originW <= 0.0f || originH <= 0.0f) {
                continue
            }
            val localSpans = ArrayList<Span>()
            // With symbol boxes, a span runs from the smallest mapValue result minus half a
            // symbol's width to the largest result plus half a width, over the symbols in the
            // span.
            if (symbols.isNotEmpty()) {
                for (span in lineSpans) {
                    val charPieces = symbols.filter { (span.start <= it.charIndex) && (it.charIndex < span.end) }
                    if (charPieces.isNotEmpty()) {
                        val startLocal = charPieces.iterator().let { iterator ->
                            if (!iterator.hasNext()) throw NoSuchElementException()
                            val r0 = iterator.next().bounds
                            var min = CommonHelpers.mapValue(
                                r0.exactCenterY(),
                                cy,
                                s,
                                (r0.exactCenterX() - cx) * c
                            ) - r0.width() / 2.0f
                            while (iterator.hasNext()) {
                                val ri = iterator.next().bounds
                                min = Math.min(
                                    min,
                                    CommonHelpers.mapValue(
                                        ri.exactCenterY(),
                                        cy,
                                        s,
                                        (ri.exactCenterX() - cx) * c
                                    ) - ri.width() / 2.0f
                                )
                            }
                            min
                        }
                        val endLocal = charPieces.iterator().let { iterator ->
                            if (!iterator.hasNext()) throw NoSuchElementException()
                            val r0 = iterator.next().bounds
                            var max = CommonHelpers.mapValue(
                                r0.exactCenterY(),
                                cy,
                                s,
                                (r0.exactCenterX() - cx) * c
                            ) + r0.width() / 2.0f
                            while (iterator.hasNext()) {
                                val ri = iterator.next().bounds
                                max = Math.max(
                                    max,
                                    CommonHelpers.mapValue(
                                        ri.exactCenterY(),
                                        cy,
                                        s,
                                        (ri.exactCenterX() - cx) * c
                                    ) + ri.width() / 2.0f
                                )
                            }
                            max
                        }
                        if (endLocal > startLocal) {
                            localSpans.add(Span(span.text, startLocal, endLocal))
                        }
                    }
                }
            } else {
                // Without symbols, prefix sums of measured character widths are scaled to originW
                // and centered on 0. For example, with originW 100, total width 50 and 10-unit
                // characters, span 1..3 maps to -30..10.
                val widths = FloatArray(lineLength)
                paint.getTextWidths(lineText, widths)
                val textWidth = widths.sum()
                if (textWidth > 0.0f) {
                    for (span in lineSpans) {
                        val startUnits = (0 until span.start.coerceIn(0, lineLength))
                            .fold(0.0) { acc, i -> acc + widths[i] }.toFloat()
                        val endUnits = (0 until span.end.coerceIn(0, lineLength))
                            .fold(0.0) { acc, i -> acc + widths[i] }.toFloat()
                        val startLocal = (-originW / 2.0f) + (startUnits / textWidth * originW)
                        val endLocal = (-originW / 2.0f) + (endUnits / textWidth * originW)
                        if (endLocal > startLocal) {
                            localSpans.add(Span(span.text, startLocal, endLocal))
                        }
                    }
                }
            }
            if (localSpans.isNotEmpty()) {
                // The reading band is three quarters of the line's oriented height, at least 1.
                val rubyH = Math.max(1.0f, originH * 0.75f)
                val sortedSpans = localSpans.sortedBy { it.start }
                val merged = ArrayList<Span>()
                // sortedSpans has at least one entry because localSpans was checked to be
                // non-empty.
                var currentSpan = sortedSpans.get(0)
                var currentBottom = TextMeasure.measureTextWidth(rubyH, paint, currentSpan)
                for (i in 1 until sortedSpans.size) {
                    val nextSpan = sortedSpans.get(i)
                    // A span is absorbed while it starts before the value
                    // TextMeasure.measureTextWidth returns for the current span at rubyH. The
                    // combined text is concatenated and the extent covers both.
                    if (nextSpan.start < currentBottom) {
                        currentSpan = Span(
                            CommonHelpers.concatTwo(currentSpan.text, nextSpan.text),
                            currentSpan.start,
                            Math.max(currentSpan.end, nextSpan.end)
                        )
                        currentBottom = TextMeasure.measureTextWidth(rubyH, paint, currentSpan)
                        continue
                    }
                    merged.add(currentSpan)
                    currentSpan = nextSpan
                    currentBottom = TextMeasure.measureTextWidth(rubyH, paint, currentSpan)
                }
                merged.add(currentSpan)
                // The band sits just above the line in its own frame, spanning from
                // -originH/2-rubyH to -originH/2. It is offset by the line center and then rotated
                // back through transformedBounds.
                val orientedTop = -originH / 2.0f - rubyH
                val orientedBottom = -originH / 2.0f
                val orientedLeft = bounds.centerX()
                val orientedCenterY = bounds.centerY()
                val inverseOrigin = GroupCenter(line.angleDeg, orientedLeft, orientedCenterY)

                val orientedItems = merged.map { span ->
                    val l = RectGeometry.roundToPixel(span.start + orientedLeft)
                    val o = RectGeometry.roundToPixel(orientedCenterY + orientedTop)
                    val rt = RectGeometry.roundToPixel(orientedLeft + span.end)
                    val b = RectGeometry.roundToPixel(orientedCenterY + orientedBottom)
                    val rect = Rect(l, o, rt, b)
                    TextBox(
                        span.text,
                        RectGeometry.transformedBounds(rect, inverseOrigin),
                        rotationDeg = line.angleDeg,
                        orientedWidth = rect.width().toFloat(),
                        orientedHeight = rect.height().toFloat()
                    )
                }
                tokenPieces.addAll(orientedItems)
            }
            // The continue skips the horizontal and vertical merging, which would use unrotated
            // bounds.
            result.addAll(tokenPieces)
            continue
        }

        if (symbols.isNotEmpty()) {
            for (span in lineSpans) {
                val charPieces = symbols.filter { (span.start <= it.charIndex) && (it.charIndex < span.end) }
                if (charPieces.isNotEmpty()) {
                    val rect: Rect
                    // A vertical reading box sits to the right of the last symbol, 0.75 of the
                    // first symbol's width wide and at least 1, and runs from the first symbol's
                    // top to the last one's bottom.
                    if (isVertical) {
                        var rubyW = (charPieces.first().bounds.width() * 0.75f).toInt()
                        if (rubyW < 1) rubyW = 1
                        val rt = charPieces.last().bounds
                        val l = rt.right
                        val o = charPieces.first().bounds.top
                        val rt1 = l + rubyW
                        val b = charPieces.last().bounds.bottom
                        rect = Rect(l, o, rt1, b)
                    } else {
                        // A horizontal reading box sits directly above the first symbol, 0.75 of
                        // its height tall, and runs from the first symbol's left edge to the last
                        // symbol's right edge.
                        var rubyH2 = (charPieces.first().bounds.height() * 0.75f).toInt()
                        if (rubyH2 < 1) rubyH2 = 1
                        val o = charPieces.first().bounds.top
                        val l = charPieces.first().bounds.left
                        val b = o - rubyH2
                        val rt = charPieces.last().bounds.right
                        rect = Rect(l, b, rt, o)
                    }
                    tokenPieces.add(TextBox(span.text, rect, orientation = line.orientation))
                }
            }
        } else if (isVertical) {
            // Without symbols, vertical text is split into equal character heights. For example,
            // height 200 over 10 characters gives 20, so span 2..5 covers top+40 to top+100.
            val charHeight = bounds.height().toFloat() / lineLength.let { if (it > 0) it.toFloat() else 1.0f }
            val lineTop = bounds.top
            for (span in lineSpans) {
                val top = lineTop + (span.start * charHeight).toInt()
                val bottom = lineTop + (span.end * charHeight).toInt()
                var rubyW2 = (bounds.width() * 0.75f).toInt()
                if (rubyW2 < 1) rubyW2 = 1
                val l = bounds.right
                val b = bottom
                val r = l + rubyW2
                val rect = Rect(l, top, r, b)
                tokenPieces.add(TextBox(span.text, rect, orientation = line.orientation))
            }
        } else {
            val makeRubyRect: (Int, Int) -> Pair<Int, Int> = if (elements.isNotEmpty()) {
                // The span index is used directly as a position in this flat list of every element
                // character, element by element.
                val mapping = ArrayList<CharMapping>()
                elements.forEachIndexed { elementIndex, element ->
                    for (charIndex in element.text.indices) {
                        mapping.add(CharMapping(elementIndex, charIndex))
                    }
                }
                // Each element's measured character widths are rescaled to fill its box. For
                // example, widths 10,20,10 in a 60-pixel element become 15,30,15. Zero measured
                // width falls back to equal shares.
                val kws = elements.map { element ->
                    val widths = FloatArray(element.text.length)
                    paint.getTextWidths(element.text, widths)
                    val elementWidth = widths.sum()
                    val targetW = element.bounds.width().toFloat()
                    if (elementWidth > 0.0f) {
                        FloatArray(element.text.length) { i -> widths[i] / elementWidth * targetW }
                    } else {
                        val kw = targetW / element.text.length.let { if (it > 0) it else 1 }
                        FloatArray(element.text.length) { kw }
                    }
                }
                // With no element characters, every span maps to x 0..0.
                if (mapping.isEmpty()) {
                    { _, _ -> Pair(0, 0) }
                } else {
                    // a character's x comes from its element's box plus the scaled widths before it
                    { start, end ->
                        val first = mapping[start.coerceIn(0, mapping.size - 1)]
                        val last = mapping[(end - 1).coerceIn(0, mapping.size - 1)]
                        val startX = elements[first.elementIndex].bounds.left + kws[first.elementIndex].take(first.charIndex).sum()
                        val endX = elements[last.elementIndex].bounds.left + kws[last.elementIndex].take(last.charIndex + 1).sum()
                        Pair(startX.toInt(), endX.toInt())
                    }
                }
            } else {
                val charWidth = bounds.width().toFloat()
                val leftEdge = bounds.left
                val widths = FloatArray(lineText.length)
                paint.getTextWidths(lineText, widths)
                val totalWidth = widths.sum()
                val byWidth: (Int, Int) -> Pair<Int, Int> = { start, end ->
                    val scale = if (totalWidth > 0.0f) charWidth / totalWidth else 0.0f
                    Pair(
                        leftEdge + (widths.take(start).sum() * scale).toInt(),
                        leftEdge + (widths.take(end).sum() * scale).toInt()
                    )
                }
                byWidth
            }

            for (span in lineSpans) {
                val starEnd = makeRubyRect(span.start, span.end)
                val lineTop = bounds.top
                // Horizontal readings sit directly above the line, 0.75 of its height tall and at
                // least 1.
                val rubyH2 = (bounds.height() * 0.75f).toInt().let { if (it < 1) 1 else it }
                val l = starEnd.first
                val o = lineTop - rubyH2
                val rt = starEnd.second
                val b = lineTop
                val rect = Rect(l, o, rt, b)
                tokenPieces.add(TextBox(span.text, rect))
            }
        }

        // Colliding pieces are merged in reading order. Each merged piece keeps the first piece's
        // top or left, covers both extents, and recomputes its estimated end. For example, a piece
        // whose estimateRight is 140 absorbs the next piece starting at x 130.
        if (tokenPieces.size > 1) {
            if (isVertical) {
                val sorted = tokenPieces.sortedBy { it.bounds.top }
                val merged = ArrayList<TextBox>()
                var current = sorted[0]
                var currentBottom = estimateBottom(current)
                for (i in 1 until sorted.size) {
                    val nextPiece = sorted[i]
                    if (nextPiece.bounds.top < currentBottom) {
                        val mergedLeft = Math.min(current.bounds.left, nextPiece.bounds.left)
                        val mergedRight = Math.max(current.bounds.right, nextPiece.bounds.right)
                        val mergedBottom = Math.max(current.bounds.bottom, nextPiece.bounds.bottom)
                        val o = current.bounds.top
                        val b = mergedBottom
                        val rt = mergedRight
                        current = TextBox(
                            CommonHelpers.concatTwo(current.translatedText, nextPiece.translatedText),
                            Rect(mergedLeft, o, rt, b),
                            orientation = current.orientation
                        )
                        currentBottom = estimateBottom(current)
                    } else {
                        merged.add(current)
                        current = nextPiece
                        currentBottom = estimateBottom(current)
                    }
                }
                merged.add(current)
                tokenPieces.clear()
                tokenPieces.addAll(merged)
            } else {
                val sorted = tokenPieces.sortedBy { it.bounds.left }
                val merged = ArrayList<TextBox>()
                var current = sorted[0]
                var currentRight = estimateRight(current, paint)
                for (i in 1 until sorted.size) {
                    val nextPiece = sorted[i]
                    if (nextPiece.bounds.left < currentRight) {
                        val mergedTop = Math.min(current.bounds.top, nextPiece.bounds.top)
                        val mergedRight = Math.max(current.bounds.right, nextPiece.bounds.right)
                        val mergedBottom = Math.max(current.bounds.bottom, nextPiece.bounds.bottom)
                        val l = current.bounds.left
                        current = TextBox(
                            CommonHelpers.concatTwo(current.translatedText, nextPiece.translatedText),
                            Rect(l, mergedTop, mergedRight, mergedBottom)
                        )
                        currentRight = estimateRight(current, paint)
                    } else {
                        merged.add(current)
                        current = nextPiece
                        currentRight = estimateRight(current, paint)
                    }
                }
                merged.add(current)
                tokenPieces.clear()
                tokenPieces.addAll(merged)
            }
        }
        result.addAll(tokenPieces)
    }
    return result}

@JvmStatic
suspend fun cropAndAnnotate(source:Bitmap,region:LiveRegion,minTop:Int,engine:OcrEngine,service:RecognizeRequest,rect:Rect?,list:List<Rect>,cache:RecognitionCache?):RecognizeResult{
    // The region is converted to pixels; a region covering the whole frame reuses the source
    // bitmap without cropping.
    val r=toPixelRect(source.width,source.height,region,minTop)
    val fullFrame=r.top<=0&&r.left<=0&&r.bottom>=source.height&&r.right>=source.width
    // Crop width and height are at least 1 pixel.
    var bmp=if(fullFrame)source else Bitmap.createBitmap(source,r.left,r.top,max(1,r.right-r.left),max(1,r.bottom-r.top))
    // Masking draws in place only on a crop, never on the source. A crop replaced by a masked copy
    // is recycled at once.
    if(list.isNotEmpty()){val prev=bmp;bmp=maskRects(bmp,r.left,r.top,list,prev!==source);if(bmp!==prev&&prev!==source)prev.recycle()}
    // The exclusion rectangle is moved into crop coordinates to match the recognized boxes.
    val excl=rect?.let{Rect(it).also{x->x.offset(-r.left,-r.top)}}
    // The cache key is the engine class, the request without its listener, and the exclusion
    // rectangle, compared with ==.
    val req=AskRequest(engine::class.java,service.copy(listener=null),excl)
    try{
        // A hit needs an equal key and a pixel-identical bitmap. It increments hitCount and
        // returns only the stored callback, with no overlay.
        val cachedRes=cache?.let{c->val b=c.bitmap;val o=c.callback;if(b!=null&&req==c.request&&b.sameAs(bmp)){c.hitCount++;o}else null}
        if(cachedRes!=null)return RecognizeResult(null,cachedRes)
        val out=engine.recognize(bmp,service)
        var result=out.result;var pen=out.cache
        // If filtering removed groups, the engine's pending cache handle is cancelled and dropped.
        if(excl!=null&&result!=null){val f=dropOverlapping(result,excl);if(f!==result&&pen!=null){pen.cancelPending();pen=null};result=f}
        val prof=LanguageProfiles.getProfile(service.language)
        // Only characters the language profile counts as its script survive. A result with none of
        // them is treated as having no text.
        val cleaned=result?.text?.filter{LayoutAnalyzer.isScriptChar(it,prof.scriptChars)}?:""
        // On success, any cached bitmap is recycled and cleared, and the overlay records the crop
        // offset, the frame size and the crop size.
        if(result!=null&&cleaned.isNotEmpty()){if(cache!=null){cache.bitmap?.recycle();cache.bitmap=null};return RecognizeResult(OverlayResult(result,cleaned,r.left,r.top,source.width,source.height,r.width(),r.height(),pen),out.callback)}
        pen?.cancelPending()
        // A fresh callback is cached with an immutable copy of the frame, because bmp itself is
        // recycled in the finally block.
        if(out.callback!=null&&!out.fromCache&&cache!=null){val copy=bmp.copy(bmp.config?:Bitmap.Config.ARGB_8888,false);cache.bitmap?.recycle();cache.bitmap=copy;cache.request=req;cache.callback=out.callback;cache.storeCount++}
        return RecognizeResult(null,out.callback)
    }finally{if(bmp!==source&&!bmp.isRecycled)bmp.recycle()}}

/**
 * Translates texts, with the cache passed as pending. Each partial batch is merged with primary
 * and sent to onUpdate along with optional, and the final merged translation is returned.
 */
suspend fun annotateCapture(service:CaptureService,primary:List<Any?>,texts:List<Any?>,cache:KeyedValueSet,optional:List<Any?>,onUpdate:((Any?,Any?)->Unit)?):Serializable{
    val g:(suspend (List<Any?>)->Unit)?=if(onUpdate!=null){{partial->onUpdate(TranslationMerger.merge(primary,partial),optional)}}else null
    return TranslationMerger.merge(primary,service.translateTexts(texts,pending=cache,onProgress=g))
}
}
