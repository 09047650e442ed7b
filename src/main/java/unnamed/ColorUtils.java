/*
 * Replaces a packed ARGB color's alpha byte, so withAlpha(0x80FF0000, 0x40) gives 0x40FF0000.
 */
package unnamed;

public abstract class ColorUtils {
    public static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
