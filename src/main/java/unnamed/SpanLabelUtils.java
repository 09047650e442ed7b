/*
 * Helpers for dictionary-style text. One builds a spannable label: the word is highlighted, then a
 * smaller list of part-of-speech values joined by middle dots follows. The other draws a line
 * above the string's runs whose flags are set, with a short downward tick where a flagged stretch
 * ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import java.util.List;

public abstract class SpanLabelUtils {

    public static final SpannableStringBuilder buildSpannedLabel(String displayWord, List posList) {
        displayWord.getClass(); posList.getClass();
        ValueExtractor valueExtractor = new ValueExtractor(12);
        SpannableStringBuilder builder = new SpannableStringBuilder(displayWord);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the highlight does not spread onto text appended
        // later.
        builder.setSpan(new HighlightSpan(((Number) CollectionsKt.C(posList)).intValue()), 0, displayWord.length(), 33);
        int length = builder.length();
        // The suffix starts with a space and joins posList with "·", using the ValueExtractor to
        // turn each item into text; it is drawn at 0.75 size in a reset typeface.
        builder.append(" ".concat(CollectionsKt.I(posList, "·", null, null, valueExtractor, 30)));
        builder.setSpan(new RelativeSizeSpan(0.75f), length, builder.length(), 33);
        builder.setSpan(new ResetTypefaceSpan(), length, builder.length(), 33);
        return builder;
    }

    public static final void drawUnderlineRuns(Canvas canvas, String str, float x, float y, Paint paint, int mask) {
        str.getClass();
        List runs = BoolSequences.splitSmallKanaRuns(str);
        if (!runs.isEmpty()) {
            BoolListResult amplify = BoolSequences.createFlagSequence(mask, runs.size());
            List list = amplify.flags;
            float textSize = paint.getTextSize();
            // The line sits 0.1 text size above the font ascent, and the ticks drop 0.18 text
            // size; at size 40 that is 4 above the ascent, a tick of 7.2, and a stroke of max(2.4,
            // 1.5) = 2.4.
            float y2 = y + paint.getFontMetrics().ascent - (textSize * 0.1f);
            float y3 = y2 + (textSize * 0.18f);
            Paint paint2 = new Paint(1);
            paint2.setColor(paint.getColor());
            paint2.setStrokeWidth(Math.max(textSize * 0.06f, 1.5f));
            paint2.setStyle(Paint.Style.STROKE);
            // Boundary k+1 is x plus the measured width of the string up to run k's end, so
            // boundary k is where run k starts.
            float[] postAdd = new float[runs.size() + 1];
            postAdd[0] = x;
            int size = runs.size();
            for (int index = 0; index < size; index++) {
                postAdd[index + 1] = paint.measureText(str, 0, ((TextRange) runs.get(index)).end) + x;
            }
            int next = 0;
            // Each maximal stretch of true flags gets one line from its first boundary to its end
            // boundary. The tick is skipped only when the stretch reaches the last run and openEnd
            // is set; for flags F,T,T,F, the line runs from boundary 1 to boundary 3 with a tick
            // at 3.
            while (next < runs.size()) {
                if (((Boolean) list.get(next)).booleanValue()) {
                    int next2 = next;
                    do {
                        next2++;
                    } while (next2 < runs.size() && ((Boolean) list.get(next2)).booleanValue());
                    canvas.drawLine(postAdd[next], y2, postAdd[next2], y2, paint2);
                    if (next2 < runs.size() || !amplify.openEnd) {
                        canvas.drawLine(postAdd[next2], y2, postAdd[next2], y3, paint2);
                    }
                    next = next2;
                } else {
                    ++next;
                }
            }
        }
    }
}
