// Stand-in for the saved-state bundle reader (androidx.savedstate SavedStateReader.getSavedState) under the name the code uses.
package unnamed;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle getBundlable(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }
}
