package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/**
 * Checks whether the (logical) camera has a given capability.
 */
public abstract class CameraCapabilities {

    /**
     * Checks if the given camera lists capability 0
     * (REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) in
     * {@link android.hardware.camera2.CameraCharacteristics#REQUEST_AVAILABLE_CAPABILITIES}.
     * Always true under Robolectric.
     *
     * @param source The {@link CharacteristicsSource} which allows to query the
     * features for the camera device.
     * @param cameraId the Id of the camera to check its feature.
     *
     * @return {@code true} if the camera has the capability.
     *
     * @throws CameraCheckException when there are failures accessing the camera.
     */
    public static boolean hasCapability(
        CharacteristicsSource source,
        String cameraId)
        throws CameraCheckException {

        // A Robolectric run is detected from the build fingerprint, and the camera query is
        // skipped entirely.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }

        int capabilities[] = null;
        try {
            capabilities =
                    (int[]) source.getCharacteristics(cameraId)
                            .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        } catch (CameraCreationException ex) {
            // The creation failure is wrapped so callers handle only CameraCheckException.
            throw new CameraCheckException(new CameraWrapper(ex));
        }

        // A missing capability array means the capability is absent, not an error.
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == 0) {
                    return true;
                }
            }
        }

        return false;
    }
}
