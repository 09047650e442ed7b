// Stand-in for androidx.core.graphics.ColorUtils.setAlphaComponent under the name the code uses.
package unnamed;

public final class AlphaColors {
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
