// Stand-in for com.google.android.gms.common.internal.Preconditions (R8 name f06, e = checkNotNull).
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class f06 {
    public static <T> T e(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
