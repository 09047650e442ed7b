/*
 * Serves as either the entry set or the key set of a TreeBackedMap, switching on kind. It stores
 * nothing itself: size, clear, contains, remove and iteration all read or change the backing map
 * directly. Entry lookups find a node by key and then also require equal values, while key lookups
 * need only the key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
    public final int kind; // 0 = entry set, otherwise key set
    public final TreeBackedMap map;
    public MapView(TreeBackedMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Both views clear the whole backing map.
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry local = (Map.Entry) obj;
                    Object key = local.getKey();
                    TreeNode node = null;
                    // A null key is never looked up, so an entry with a null key is never
                    // contained.
                    if (key != null) {
                        try {
                            node = this.map.find(false, key);
                        } catch (ClassCastException e) {
                        }
                    } else {
                        node = null;
                    }
                    // A node matches only when its value also equals the entry's value;
                    // Objects.equals lets a null value match a null value.
                    if ((node != null && Objects.equals(node.value, local.getValue()) ? node : null) != null) {
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                // A key-set lookup delegates whole, with no value check.
                return this.map.containsKey(obj);
        }
    }

    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new TreeMapIterator(this.map, 0);
            default:
                return new TreeMapIterator(this.map, 1);
        }
    }

    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry<Object,Object> local = (Map.Entry<Object,Object>) obj;
                    Object key = local.getKey();
                    TreeNode l2 = null;
                    if (key != null) {
                        try {
                            l2 = this.map.find(false, key);
                        } catch (ClassCastException e) {
                        }
                    } else {
                        l2 = null;
                    }
                    // A key that is present but has a different value returns false and leaves the
                    // map unchanged.
                    if (l2 == null || !Objects.equals(l2.value, local.getValue())) {
                        l2 = null;
                    }
                    if (l2 != null) {
                        this.map.removeNode(l2, true);
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                TreeNode l3 = null;
                // A null key returns false without calling find.
                if (obj != null) {
                    try {
                        l3 = this.map.find(false, obj);
                    } catch (ClassCastException e) {
                        l3 = null;
                    }
                } else {
                    l3 = null;
                }
                if (l3 == null) {
                    return false;
                }
                this.map.removeNode(l3, true);
                return true;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views report the map's size, since each entry has exactly one key.
                return this.map.size;
            default:
                return this.map.size;
        }
    }

}
