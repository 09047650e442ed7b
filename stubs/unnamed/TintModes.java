// Stand-in for androidx.appcompat.widget.DrawableUtils.parseTintMode under the name the code uses.
package unnamed;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.DrawableUtils;

public final class TintModes {
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
