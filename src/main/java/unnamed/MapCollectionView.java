/*
 * Presents a qt4 as a live Set without copying it: each operation forwards to the Map returned by
 * d() when that is non-null, and otherwise works on qt4's own arrays. Changes made through the
 * view change the backing map, and clear and size behave the same in both modes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Mode 0 views the entries of the map, any other mode its keys.
public final class MapCollectionView extends AbstractSet {
    public final int mode;
    public final qt4 map;

    public MapCollectionView(qt4 backingMap, int i) {
        this.mode = i;
        this.map = backingMap;
    }

    @Override
    public final void clear() {
        int i = this.mode;
        qt4 backingMap = this.map;
        switch (i) {
            case 0:
                backingMap.clear();
                return;
            default:
                backingMap.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        qt4 backingMap = this.map;
        switch (this.mode) {
            case 0:
                // A non-null d() is a delegate Map that answers the query directly, so the array
                // lookup below runs only without one.
                Map d = backingMap.d();
                if (d != null) {
                    return d.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // h(key) gives the slot index or -1; the entry counts as present only if sc6.a
                    // accepts the value stored at that slot in c() against the entry's value.
                    int h = backingMap.h(key);
                    if (h != -1 && sc6.a(backingMap.c()[h], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return backingMap.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        qt4 backingMap = this.map;
        switch (this.mode) {
            case 0:
                Map d = backingMap.d();
                // Without a delegate map, ks4 walks the backing arrays; it is given 1 in this
                // entries mode and 0 in the keys mode below.
                return d != null ? d.entrySet().iterator() : new ks4(backingMap, 1);
            default:
                Map d2 = backingMap.d();
                return d2 != null ? d2.keySet().iterator() : new ks4(backingMap, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        qt4 backingMap = this.map;
        switch (this.mode) {
            case 0:
                Map d = backingMap.d();
                if (d != null) {
                    return d.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (backingMap.f()) {
                        return false;
                    }
                    int g = backingMap.g();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Object table = backingMap.a;
                    Objects.requireNonNull(table);
                    // nb6.a searches for the slot holding both this key and this value, using g
                    // and the arrays from a(), b() and c(); -1 means no match, so nothing is
                    // changed and false is returned.
                    int index = nb6.a(key, value, g, table, backingMap.a(), backingMap.b(), backingMap.c());
                    if (index == -1) {
                        return false;
                    }
                    // After clearing the slot, f is decremented once and e is raised by 32 for
                    // each removed entry.
                    backingMap.e(index, g);
                    backingMap.f--;
                    backingMap.e += 32;
                    return true;
                }
                return false;
            default:
                Map d2 = backingMap.d();
                if (d2 != null) {
                    return d2.keySet().remove(obj);
                }
                // Key removal reports true for any result of j(obj) other than the qt4.j sentinel.
                if (backingMap.j(obj) == qt4.j) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final int size() {
        qt4 backingMap = this.map;
        switch (this.mode) {
            case 0:
                return backingMap.size();
            default:
                return backingMap.size();
        }
    }
}
