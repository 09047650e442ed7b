/*
 * Bridges font loading results into a shared FontState and on to a delegate.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackAdapter extends TypefaceCallback {
    public final FontState state;
    public final FontCallbackDelegate callback;

    public FontCallbackAdapter(FontState state, FontCallbackDelegate callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        // The loaded face is re-created with the state's style before it is stored and forwarded.
        this.state.typeface = Typeface.create(typeface, this.state.style);
        this.state.updated = true;
        this.callback.onFontLoaded(this.state.typeface, false);
    }

    @Override
    public final void onFailed(int reason) {
        // On failure the stored typeface is left as it was, but updated is still set.
        this.state.updated = true;
        this.callback.onFailed(reason);
    }
}
