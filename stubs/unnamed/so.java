// Stands in for CameraX's callback set of Camera2CameraControlImpl (R8 name so; CameraX is not served
// here): b = the callbacks, c = each callback's executor.
package unnamed;

import android.util.ArrayMap;

import java.util.HashSet;

public final class so {
    public final Object b = new HashSet();
    public final Object c = new ArrayMap();
}
