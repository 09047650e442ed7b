/*
 * Reads a parcelable from a Bundle, through emptyStateText on API 34 and newer, otherwise through
 * the untyped getter.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class BundleParcels {
    public static Object getParcelableCompat(Bundle bundle, String str) {
        if (Build.VERSION.SDK_INT >= 34) {
            return emptyStateText.getParcelable(bundle, str);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        // A missing key, or a value that is not a ParcelValue, yields null.
        return ParcelValue.class.isInstance(parcelable) ? parcelable : null;
    }
}
