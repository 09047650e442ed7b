// Stand-in for androidx.core's ContextCompat API 30 helpers (R8 name t0): the context's attribution tag and a context carrying another one.
package unnamed;

import android.content.Context;

public final class t0 {
    public static String c(Context context) {
        return context.getAttributionTag();
    }

    public static Context a(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }
}
