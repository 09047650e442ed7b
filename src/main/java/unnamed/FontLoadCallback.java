package unnamed;

import android.graphics.Typeface;

/**
 * Subclasses receive either an error code or the loaded typeface.
 */
public abstract class FontLoadCallback {
    public abstract void onFailed(int errorCode);

    public abstract void onFontLoaded(Typeface typeface, boolean isCachedFromMemory);

}
