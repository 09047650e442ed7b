// Stands in for CameraManagerCompat's API 30 impl (camera-camera2, not served).
package unnamed;

import android.content.Context;

public class CameraServiceApi30 extends CameraServiceLegacy {
    public CameraServiceApi30(Context context) {
        super(context);
    }
}
