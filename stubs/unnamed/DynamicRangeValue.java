// Stands in for CameraX's androidx.camera.core.DynamicRange (CameraX is not served here); STANDARD is DynamicRange.SDR.
package unnamed;

public final class DynamicRangeValue {
    public static final DynamicRangeValue STANDARD = new DynamicRangeValue();
}
