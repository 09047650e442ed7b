// Stands in for CameraX's Camera2ImplConfig (R8 name vp; CameraX is not served here): Y =
// createCaptureRequestOption, the option id of a capture request key.
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class vp {
    public final Object config;

    public vp(Object config) {
        this.config = config;
    }

    public static Object Y(CaptureRequest.Key key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
