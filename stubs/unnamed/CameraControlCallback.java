// Stands in for camera-camera2's Camera2CameraControlImpl.CameraControlSessionCallback (not served here): the
// capture-result listeners and the executor each is called on.
package unnamed;

import android.util.ArrayMap;

import java.util.HashSet;

public final class CameraControlCallback {
    public final HashSet listeners = new HashSet();
    public final ArrayMap listenerExecutors = new ArrayMap();
}
