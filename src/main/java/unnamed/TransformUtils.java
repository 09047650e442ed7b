/*
 * Geometry helpers for mapping one rectangle onto another with rotation and mirroring, for
 * rotating sizes by multiples of 90 degrees, and for checking whether two sizes have aspect ratios
 * that agree within one pixel.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class TransformUtils {
    /**
     * Square centered on the origin, so rotation and mirroring done in this space pivot about the
     * rectangle centers.
     */
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix createTransformMatrix(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        // The source is first normalized to UNIT_RECT. Rotating and flipping there, before mapping
        // out to target, keeps the result centered in target.
        matrix.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate((float) rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(UNIT_RECT, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static Size rotateSize(Size size, int degrees) {
        Checks.checkArgument("Invalid rotation degrees: " + degrees, degrees % 90 == 0);
        // Negative input is normalized first, e.g. -90 becomes 270, which swaps 640x480 to
        // 480x640.
        return isSideways(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static boolean isSideways(int degrees) {
        if (degrees != 90 && degrees != 270) {
            if (degrees == 0 || degrees == 180) {
                return false;
            }
            // Any value other than 0, 90, 180 or 270 is passed to Log2.throwIllegalArgument.
            Log2.throwIllegalArgument(ClassRegistry.describe(degrees, "Invalid rotation degrees: "));
            return false;
        }
        return true;
    }

    public static boolean canFit(Size src, boolean isMirroring, Size target) {
        float srcAspectRatioMinBound;
        float srcAspectRatioMaxBound;
        float targetAspectRatioMinBound;
        float targetAspectRatioMaxBound;
        // When isMirroring is true the source ratio is exact; otherwise it is widened by one pixel
        // each way, like the target. The sizes match when the two ranges overlap, e.g. 640x480
        // (1.3285 to 1.3382) fits 1280x960 (1.3309 to 1.3358).
        if (isMirroring) {
            srcAspectRatioMinBound = ((float) src.getWidth()) / ((float) src.getHeight());
            srcAspectRatioMaxBound = srcAspectRatioMinBound;
        } else {
            srcAspectRatioMinBound = (src.getWidth() + 1.0f) / (src.getHeight() - 1.0f);
            srcAspectRatioMaxBound = (src.getWidth() - 1.0f) / (src.getHeight() + 1.0f);
        }
        targetAspectRatioMinBound = (target.getWidth() + 1.0f) / (target.getHeight() - 1.0f);
        targetAspectRatioMaxBound = (target.getWidth() - 1.0f) / (target.getHeight() + 1.0f);
        return srcAspectRatioMinBound >= targetAspectRatioMaxBound && targetAspectRatioMinBound >= srcAspectRatioMaxBound;
    }

    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static int normalizeDegrees(int degrees) {
        // Maps any int into 0 to 359, e.g. -450 % 360 is -90, and adding 360 gives 270.
        return ((degrees % 360) + 360) % 360;
    }
}
