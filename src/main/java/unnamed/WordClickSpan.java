package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** One word of the original text with its reading (details) drawn at half size above it. */
public final class WordClickSpan extends ReplacementSpan {
    public final String word;
    public final String details;

    public WordClickSpan(String word, String details) {
        this.word = word;
        this.details = details;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        float textSize = paint.getTextSize();
        float wordWidth = paint.measureText(text, start, end);
        paint.setTextSize(textSize / 2.0f);
        float readingWidth = paint.measureText(this.details);
        float readingHeight = paint.descent() - paint.ascent();
        paint.setTextSize(textSize);
        if (fontMetricsInt != null) {
            // The line grows upwards by the reading's height.
            paint.getFontMetricsInt(fontMetricsInt);
            int extra = (int) Math.ceil(readingHeight);
            fontMetricsInt.ascent -= extra;
            fontMetricsInt.top -= extra;
        }
        return (int) Math.ceil(Math.max(wordWidth, readingWidth));
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = getSize(paint, text, start, end, null);
        float textSize = paint.getTextSize();
        float wordWidth = paint.measureText(text, start, end);
        float wordAscent = paint.ascent();
        canvas.drawText(text, start, end, x + (width - wordWidth) / 2.0f, y, paint);
        paint.setTextSize(textSize / 2.0f);
        float readingWidth = paint.measureText(this.details);
        canvas.drawText(this.details, x + (width - readingWidth) / 2.0f, y + wordAscent - paint.descent(), paint);
        paint.setTextSize(textSize);
    }
}
