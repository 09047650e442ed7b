// Stands in for androidx.core.provider.FontRequestWorker.TypefaceResult (package-private in androidx.core):
// resultCode 0 means the typeface was loaded.
package unnamed;

import android.graphics.Typeface;

public class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
