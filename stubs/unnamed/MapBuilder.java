// Stand-in for kotlin.collections.builders.MapBuilder (buildMap's builder) under the name the code uses:
// put while building, then build() hands back the finished map.
package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder extends LinkedHashMap {
    public int size;

    public MapBuilder() {
    }

    public final MapBuilder build() {
        this.size = size();
        return this;
    }
}
