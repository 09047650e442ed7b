package unnamed;

import android.view.Surface;

/**
 * Rotation helpers for camera frames.
 */
public abstract class CameraRotations {

    /**
     * @param destRotationDegrees the rotation the consumer wants
     * @param sourceRotationDegrees the rotation of the source image
     * @param isOppositeFacing whether source and destination face opposite directions
     * @return the rotation in degrees to apply to the frame
     */
    public static int getRelativeImageRotation(int destRotationDegrees,
                                               int sourceRotationDegrees,
                                               boolean isOppositeFacing) {
        int result;
        // For inputs in 0..359 the result stays in 0..359. Adding 360 keeps the difference
        // non-negative: source 90 and dest 270 give 180.
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            // For example, 270 + 180 = 450 wraps to 90.
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The message is built only when level-2 logging is enabled for this tag.
        if (AppLog.shouldLog(2, "CameraOrientationUtil")) {
            AppLog.debug("CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees +
                            ", sourceRotationDegrees=" + sourceRotationDegrees +
                            ", isOppositeFacing=" + isOppositeFacing +
                            ", result=" + result);
        }
        return result;
    }

    /**
     * Maps a Surface.ROTATION_* constant (0..3) to degrees (0..270).
     */
    public static int surfaceRotationToDegrees(int surfaceRotation) {
        switch (surfaceRotation) {
            case Surface.ROTATION_0: return 0;
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default:
                // Any value outside 0..3 is rejected with the value in the message.
                Log2.throwIllegalArgument(ClassRegistry.messageWith(surfaceRotation, "Unsupported surface rotation: "));
                return 0;
        }
    }
}
