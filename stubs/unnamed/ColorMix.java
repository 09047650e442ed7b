// Stand-in for androidx.core.graphics.ColorUtils.blendARGB under the name the code uses (ratio first).
package unnamed;

import androidx.core.graphics.ColorUtils;

public final class ColorMix {
    public static int blend(float ratio, int color1, int color2) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
