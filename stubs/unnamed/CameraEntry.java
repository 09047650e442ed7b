// Stands in for camera-camera2's Camera2CameraInfo-side entry of one camera id (camera-camera2, not served):
// the id, the camera manager it is read through and the state shared by all entries of one factory.
package unnamed;

import android.content.Context;

public class CameraEntry {
    public final Context context;
    public final String cameraId;
    public final CameraServiceWrapper cameraManager;
    public final Object sharedState;

    public CameraEntry(Context context, String cameraId, CameraServiceWrapper cameraManager, Object sharedState) {
        this.context = context;
        this.cameraId = cameraId;
        this.cameraManager = cameraManager;
        this.sharedState = sharedState;
    }
}
