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
        this.table = new int[this.size];
        return this;
    }

    // The iterator's view of kotlin's MapBuilder: a count of structural changes and one mark per
    // entry slot, -1 once the slot's entry is removed (slots are the built entries in order).
    public int modCount;
    public int[] table = new int[0];

    public final void prepareRemove() {
        // The builder stays mutable here, so removal is always allowed.
    }

    public final void removeAt(int index) {
        int live = 0;
        for (int i = 0; i < index; i++) {
            if (this.table[i] >= 0) {
                live++;
            }
        }
        java.util.Iterator it = keySet().iterator();
        for (int i = 0; i < live; i++) {
            it.next();
        }
        it.next();
        it.remove();
        this.table[index] = -1;
        this.modCount++;
    }
}
