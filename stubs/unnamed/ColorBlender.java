// Stand-in for androidx.core.graphics.ColorUtils (setAlphaComponent, compositeColors) under the name the code uses.
package unnamed;

public final class ColorBlender {
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int blend(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
