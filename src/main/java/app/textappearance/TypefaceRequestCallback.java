/*
 * Receives the result of an asynchronous font request started by TextAppearance.loadTypefaceAsync,
 * updates that TextAppearance's cached typeface and fontLoaded flag, then passes the result to the
 * wrapped FontCallback. Because fontLoaded is set either way, later load calls skip the request.
 */
package app.textappearance;

import android.graphics.Typeface;

import app.text.FontCallback;

public final class TypefaceRequestCallback extends a0.b_2
{
    public final TextAppearance textAppearance;
    public final FontCallback callback;

    public TypefaceRequestCallback(TextAppearance textAppearance, FontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void e(int reason) {
        this.textAppearance.fontLoaded = true;
        this.callback.onFontFailed(reason);
    }

    @Override
    public final void f(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // textStyle is applied before caching, so the forwarded typeface matches the style that
        // the synchronous path produces.
        textAppearance.resolvedTypeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        this.callback.onFontApplied(textAppearance.resolvedTypeface, false);
    }
}
