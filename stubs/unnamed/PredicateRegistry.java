// Stands in for CameraX's capture-result listener set of the camera2 session (camera-camera2, not served).
package unnamed;

import java.util.HashSet;

public final class PredicateRegistry {
    public final Object predicates = new HashSet<CapturePredicate>();
}
