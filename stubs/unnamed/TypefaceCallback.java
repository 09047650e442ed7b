// Stand-in for androidx.core's ResourcesCompat.FontCallback under the name the code uses: onFontLoaded is
// onFontRetrieved, onFailed is onFontRetrievalFailed, onTypefaceReady is the call callbackSuccessAsync posts.
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class TypefaceCallback extends ResourcesCompat.FontCallback {
    public abstract void onFontLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        onFontLoaded(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFailed(reason);
    }

    public final void onTypefaceReady(Typeface typeface) {
        onFontLoaded(typeface);
    }
}
