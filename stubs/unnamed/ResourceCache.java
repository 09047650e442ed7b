// Stands in for appcompat's AppCompatDrawableManager under the name the copied TintTypedArray uses (the three-argument
// getDrawable of its resource manager is package-private): manager.getDrawable hands on to the public loader.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

public final class ResourceCache {
    private static ResourceCache instance;

    public final Manager manager = new Manager();

    public static synchronized ResourceCache get() {
        if (instance == null) {
            instance = new ResourceCache();
        }
        return instance;
    }

    public static final class Manager {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return ResourceManagerInternal.get().getDrawable(context, resId);
        }
    }
}
