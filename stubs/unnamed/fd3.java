// Stands in for CameraX's camera2 CaptureSession (R8 name fd3; CameraX is not served here), with the members
// the camera-error handler uses: o = the session lock, p = the configured DeferrableSurfaces (fe0),
// m = whether the session still holds its surfaces configured, l = debug log.
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public class fd3 {
    public final Object o = new Object();
    public ArrayList p;

    public final boolean m() {
        return p != null;
    }

    public final void l(String message) {
        Log.d("CaptureSession", message);
    }
}
