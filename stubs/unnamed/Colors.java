// Stand-in for androidx.core.graphics.ColorUtils under the name the code uses: withAlpha is setAlphaComponent.
package unnamed;

import androidx.core.graphics.ColorUtils;

public final class Colors {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
