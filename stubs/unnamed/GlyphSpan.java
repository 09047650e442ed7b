// Stands in for androidx.emoji2.text.TypefaceEmojiSpan (final in emoji2): measures and draws through the real span.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.TypefaceEmojiSpan;

public class GlyphSpan extends ReplacementSpan {
    public final TypefaceEmojiSpan span;

    public GlyphSpan(TextMetadata metadata) {
        this.span = new TypefaceEmojiSpan(metadata.metadata);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return this.span.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        this.span.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
