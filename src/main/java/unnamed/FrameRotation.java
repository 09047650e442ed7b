package unnamed;

import androidx.camera.core.ImageInfo;

/** The rotation of a camera frame, in degrees clockwise (0, 90, 180 or 270). */
public final class FrameRotation implements ImageInfo {
    public final int degrees;

    public FrameRotation(int degrees) {
        this.degrees = degrees;
    }

    public final int getDegrees() {
        return this.degrees;
    }

    @Override
    public final int getRotationDegrees() {
        return this.degrees;
    }
}
