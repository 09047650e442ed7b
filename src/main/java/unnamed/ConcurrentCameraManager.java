/*
 * Extends ViewCoordinator, treating its delegate as a CameraManager, and exposes the sets of
 * camera ids that can stream at the same time.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

public final class ConcurrentCameraManager extends ViewCoordinator {

    public final Set getConcurrentCameraIds2() throws CameraCreationException {
        try {
            return ((CameraManager) delegate).getConcurrentCameraIds();
        } catch (CameraAccessException ex) {
            throw new CameraCreationException(ex);
        }
    }

    public ConcurrentCameraManager(Context context) {
        super(context);
    }
}
