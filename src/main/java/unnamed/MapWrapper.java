/*
 * CaptureTagKey backed by an ArrayMap; empty() creates a new, empty map on every call.
 */
package unnamed;

import android.util.ArrayMap;

public final class MapWrapper extends CaptureTagKey {
    public MapWrapper(ArrayMap arrayMap) {
        super(arrayMap);
    }

    public static MapWrapper empty() {
        return new MapWrapper(new ArrayMap<>());
    }
}
