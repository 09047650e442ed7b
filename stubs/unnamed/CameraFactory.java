// Stands in for CameraX's CameraFactory (camera-core, not served): the available camera ids and the camera for an id.
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CameraFactory {
    public final Set cameraIds = new LinkedHashSet();
    public final Map cameras = new LinkedHashMap();

    public Object getCamera(String cameraId) throws CameraLookupException {
        if (!this.cameraIds.contains(cameraId))
            throw new CameraLookupException();
        return this.cameras.get(cameraId);
    }
}
