// Stand-in for the static caches of androidx.core.content.res.ResourcesCompat under the name the code uses.
package unnamed;

import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ResourceCaches {
    public static final Object CACHE_LOCK = new Object();
    public static final WeakHashMap<ResourcesKey, SparseArray<ColorStateEntry>> colorCaches = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();
}
