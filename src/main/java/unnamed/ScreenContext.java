/*
 * Holds an Android Context together with a Geometry, both set once in final fields.
 */
package unnamed;

import android.content.Context;

public final class ScreenContext {
    public final Context context;
    public final Geometry geometry;

    public ScreenContext(Context context, Geometry geometry) {
        this.context = context;
        this.geometry = geometry;
    }
}
