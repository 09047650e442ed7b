// Stands in for CameraX's Camera2CameraControl as its addCaptureRequestOptions task reads it (CameraX is
// not served here): control holds the options of the camera's capture requests.
package unnamed;

import java.util.LinkedHashMap;

public final class CameraOptionsRequest {
    public final Control control = new Control();

    public static final class Control {
        public final LinkedHashMap options = new LinkedHashMap();

        public void applyOptions(CaptureOptions captureOptions) {
            this.options.putAll(captureOptions.options);
        }
    }
}
