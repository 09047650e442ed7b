// Stands in for CameraManagerCompat's base impl (camera-camera2, not served): holds the system CameraManager.
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class CameraServiceLegacy {
    public final Context context;
    public final CameraManager cameraManager;

    public CameraServiceLegacy(Context context) {
        this.context = context;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
}
