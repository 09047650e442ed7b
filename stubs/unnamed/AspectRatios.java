// Stand-in for CameraX's androidx.camera.core.impl.utils.AspectRatioUtil (camera-core is not on the class path)
// under the name the code uses; matches takes its arguments in the order the code calls it.
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class AspectRatios {
    public static final Rational STANDARD_LANDSCAPE = new Rational(4, 3);
    public static final Rational STANDARD_PORTRAIT = new Rational(3, 4);
    public static final Rational WIDE_LANDSCAPE = new Rational(16, 9);
    public static final Rational WIDE_PORTRAIT = new Rational(9, 16);

    public static boolean matches(Rational aspectRatio, Size resolution) {
        if (aspectRatio == null) {
            return false;
        }
        if (aspectRatio.equals(new Rational(resolution.getWidth(), resolution.getHeight()))) {
            return true;
        }
        if (resolution.getWidth() * resolution.getHeight() < 640 * 480) {
            return false;
        }
        int width = resolution.getWidth();
        int height = resolution.getHeight();
        Rational inverse = new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
        if (width % 16 == 0 && height % 16 == 0) {
            return intersectsMod16(Math.max(0, height - 16), width, aspectRatio) || intersectsMod16(Math.max(0, width - 16), height, inverse);
        } else if (width % 16 == 0) {
            return intersectsMod16(height, width, aspectRatio);
        } else if (height % 16 == 0) {
            return intersectsMod16(width, height, inverse);
        }
        return false;
    }

    private static boolean intersectsMod16(int height, int mod16Width, Rational aspectRatio) {
        double ratioWidth = height * aspectRatio.getNumerator() / (double) aspectRatio.getDenominator();
        return ratioWidth > Math.max(0, mod16Width - 16) && ratioWidth < mod16Width + 16;
    }
}
