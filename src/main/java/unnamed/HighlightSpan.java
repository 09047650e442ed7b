/*
 * ReplacementSpan that draws its text with the given paint and then calls
 * SpanLabelUtils.drawUnderlineRuns with the same text, x position, baseline, paint and stored
 * color.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class HighlightSpan extends ReplacementSpan {
    public final int color;

    public HighlightSpan(int i) {
        this.color = i;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            // Copying the paint's own metrics into the caller's object leaves the line height as
            // it would be without the span.
            paint.getFontMetricsInt(fontMetricsInt);
        }
        // The width is the measured text width rounded up, so 41.2 px becomes 42.
        return (int) (float) Math.ceil(paint.measureText(charSequence, i, i2));
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // i4 is the baseline y and f is the start x, so the text is drawn exactly where plain text
        // would be.
        canvas.drawText(charSequence, i, i2, f, i4, paint);
        SpanLabelUtils.drawUnderlineRuns(canvas, charSequence.subSequence(i, i2).toString(), f, i4, paint, this.color);
    }
}
