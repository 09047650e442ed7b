// Stands in for camera-camera2's Camera2CameraControlImpl (not served here) as the copied camera-control lambdas
// read it: sessionCallback (CameraControlSessionCallback); updateId gives the id of the next session update and
// submit queues the request that waits for a capture result carrying it. No camera runs here, so no capture
// result ever arrives to complete a request.
package unnamed;

import java.util.ArrayList;

public final class CameraControlSession {
    public final CameraControlCallback sessionCallback = new CameraControlCallback();
    public final ArrayList pendingUpdates = new ArrayList();
    public long lastUpdateId;

    public synchronized long updateId() {
        this.lastUpdateId++;
        return this.lastUpdateId;
    }

    public synchronized void submit(SessionUpdateRequest request) {
        this.pendingUpdates.add(request);
    }
}
