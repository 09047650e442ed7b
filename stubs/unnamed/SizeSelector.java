// Stands in for CameraX's SupportedOutputSizesSorterLegacy (camera-core, not served): for use cases without a
// resolution selector, the target size turned to the sensor's orientation, with the sensor's full field-of-view
// ratio and whether the sensor is landscape.
package unnamed;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.CameraInfoInternal;

public final class SizeSelector {
    public final int sensorRotation;
    public final int lensFacing;
    public final Rational fullFovRatio;
    public final boolean landscape;

    public SizeSelector(CameraInfoInternal cameraInfo, Rational fullFovRatio) {
        this.sensorRotation = cameraInfo.getSensorRotationDegrees();
        this.lensFacing = cameraInfo.getLensFacing();
        this.fullFovRatio = fullFovRatio;
        this.landscape = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
    }

    /** The target size, width and height swapped when the target rotation turns it against the sensor. */
    public Size getTargetSize(OutputConfig config) {
        Size size = (Size) config.retrieveOption(OutputConfig.TARGET_SIZE, null);
        if (size == null) {
            return null;
        }
        int rotationDegrees = config.readTargetRotation() * 90;
        int relative = lensFacing == 0 ? (sensorRotation + rotationDegrees) % 360 : (sensorRotation - rotationDegrees + 360) % 360;
        return relative == 90 || relative == 270 ? new Size(size.getHeight(), size.getWidth()) : size;
    }
}
