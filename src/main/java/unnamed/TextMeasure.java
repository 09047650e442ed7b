/*
 * Estimates the width of a span's text drawn at 70% of maxWidthPx, temporarily changing the text
 * size of the given TextPaint and restoring it before returning.
 */
package unnamed;

import android.text.TextPaint;

public abstract class TextMeasure {

    public static final float measureTextWidth(float maxWidthPx, TextPaint measurePaint, Span span) {
        float boldExtra = span.end;
        float textStartOffset = span.start;
        
        String cleanTxt = span.text;
        // Throws NullPointerException for a null text before the paint is touched.
        cleanTxt.getClass(); 

        // Save current state
        float origTextSize = measurePaint.getTextSize();
        
        // For maxWidthPx 20 the size is 14; for 5 it is 3.5, raised to the 4.0 floor.
        float computedSize = 0.7f * maxWidthPx;
        
        // Coerce at least 4.0f
        float safeTextSize = computedSize < 4.0f ? 4.0f : computedSize;
        measurePaint.setTextSize(safeTextSize);

        float measuredWidth = measurePaint.measureText(cleanTxt);
        
        // Restore state
        measurePaint.setTextSize(origTextSize);

        // Stroke width and span.start are added, and span.end acts as the minimum; width 30,
        // stroke 1 and start 2 give 33 unless end is larger.
        float strictMeasuredWidth = measuredWidth + measurePaint.getStrokeWidth() + textStartOffset;
        
        return Math.max(boldExtra, strictMeasuredWidth);
    }
}
