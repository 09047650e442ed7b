/*
 * Forwards font-load results to another FontCallback, but on success first applies the font to a
 * TextPaint through TextAppearance.applyFontToPaint. On failure the paint keeps whatever typeface
 * it already had.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.text.FontCallback;

public final class PaintFontCallback extends FontCallback {
    public final Context context;
    public final TextPaint paint;
    public final TextAppearance textAppearance;
    public final FontCallback callback;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, FontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontFailed(int reason) {
        this.callback.onFontFailed(reason);
    }

    @Override
    public final void onFontApplied(Typeface fontface, boolean isFallback) {
        // The paint is updated before the wrapped callback runs, so that callback sees a paint
        // already using the new font.
        this.textAppearance.applyFontToPaint(this.context, this.paint, fontface);
        this.callback.onFontApplied(fontface, isFallback);
    }
}
