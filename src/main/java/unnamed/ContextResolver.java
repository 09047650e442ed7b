/*
 * Derives the application context from a base context and adjusts it to match the base. On API 34
 * and up it uses v0.a when the v0.g values of the two differ. On API 30 and up it then uses t0.a
 * when their t0.c values differ.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public abstract class ContextResolver {
    public static Context resolveAppContext(Context base) {
        Context app = base.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 34) {
            int displayId = v0.g(base);
            if (displayId != v0.g(app)) {
                app = v0.a(app, displayId);
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String attrTag = t0.c(base);
            // Objects.equals treats two null tags as equal, so nulls on both sides cause no
            // replacement. This step also works on the context the API 34 step may have replaced.
            if (!Objects.equals(attrTag, t0.c(app))) {
                app = t0.a(app, attrTag);
            }
        }
        return app;
    }
}
