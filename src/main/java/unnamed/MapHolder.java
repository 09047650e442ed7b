/*
 * Holds one Map in a final field; EMPTY wraps EmptyMaps.INSTANCE.
 */
package unnamed;

import java.util.Map;

public final class MapHolder {
    public static final MapHolder EMPTY = new MapHolder(EmptyMaps.INSTANCE);
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }


}
