// Stand-in for androidx.core.content.res.ResourcesCompat's font loading under the name the code uses.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class TypefaceLoader {
    public static final ThreadLocal TEMP_VALUE = new ThreadLocal();

    public static Typeface loadFont(Context context, int resId, TypedValue value, int style, ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        if (isCachedOnly) {
            return ResourcesCompat.getCachedFont(context, resId);
        }
        return ResourcesCompat.getFont(context, resId, value, style, callback);
    }
}
