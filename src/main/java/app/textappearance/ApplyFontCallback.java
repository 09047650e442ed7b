/*
 * Applies a loaded typeface to the TextViewTarget held by a ShapeRecorder, and falls back to a
 * typeface fixed at construction when loading fails. In both cases the view is refreshed only when
 * applyTypeface reports true, and nothing happens once cancelled is set.
 */
package app.textappearance;

import android.graphics.Typeface;

import shape.ShapeRecorder;

import app.text.FontCallback;

import widget.TextViewTarget;

public final class ApplyFontCallback extends FontCallback {
    public final Typeface typeface;
    public final ShapeRecorder holder;
    /**
     * When true, both callbacks return at once and leave the target untouched.
     */
    public boolean cancelled;

    public ApplyFontCallback(ShapeRecorder holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override // app.text.FontCallback
    public final void onFontApplied(Typeface fontface, boolean isFallback) {
        if (this.cancelled) {
            return;
        }
        TextViewTarget textViewTarget = (TextViewTarget) this.holder.target;
        if (textViewTarget.applyTypeface(fontface)) {
            textViewTarget.refresh(false);
        }
    }

    @Override // app.text.FontCallback
    public final void onFontFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        TextViewTarget textViewTarget = (TextViewTarget) this.holder.target;
        // On failure the typeface given to the constructor is applied in place of the font that
        // could not be loaded.
        if (textViewTarget.applyTypeface(this.typeface)) {
            textViewTarget.refresh(false);
        }
    }
}
