/*
 * Set view over a NodeMap: kind 0 yields and matches whole map entries, and every other kind works
 * on keys alone. Nothing is copied. size reads the map's size field, clear empties the map, and
 * removals go through removeNode, so each change shows in the backing map at once.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Entry-set (kind 0) or key-set (any other kind) view backed by a {@link NodeMap}.
 */
public final class MapViewSet extends AbstractSet {
    public final NodeMap map;
    public final int kind;

    public MapViewSet(NodeMap map, int i) {
        super();
        this.kind = i;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
    	switch (kind) {
    	case 0:
    		// ItemIterator receives 0 for the entry view and 1 for the key view.
    		return new ItemIterator(map, 0);
    	default:
    		return new ItemIterator(map, 1);
    	} 
    }
    @Override
    public final void clear() {
        switch (kind) {
        case 0:
        	map.clear();
        	break;
        default:
        	map.clear();
        	break;
        }
    }
    @Override
    public final boolean contains(Object obj) {
        Boolean containsValue = false;
        switch (kind) {
        case 0:
        	// An entry matches only when the node found for its key holds an equal value under
        	// Objects.equals. A null key or an object that is not a Map.Entry gives false.
        	if (obj instanceof Map.Entry) {
                Map.Entry m = (Map.Entry) obj;
                Object k = m.getKey();
                MapNode n = null;
                if (k != null) {
                    // Keys of a foreign type are treated as absent.
                    try {
                        n = map.findNode(false, k);
                    } catch (ClassCastException e) {
                        n = null;
                    }
                }
                containsValue = n != null && Objects.equals(n.value, m.getValue());
        	}
        	break;
        default:
        	containsValue = map.containsKey(obj);
        	break;
        }
        return containsValue;
    }
    @Override
    public final boolean remove(Object obj) {
        boolean resultBoolean = false;
        MapNode target = null;
        switch (kind) {
        case 0:
        	if (obj instanceof Map.Entry) {
                Map.Entry m = (Map.Entry) obj;
                Object k = m.getKey();
                MapNode n = null;
                if (k != null) {
                    try {
                        n = map.findNode(false, k);
                    } catch (ClassCastException e) {
                        n = null;
                    }
                }
                // Removes only when key and value both match. An entry whose key is present with a
                // different value leaves the map unchanged and returns false.
                target = n != null && Objects.equals(n.value, m.getValue()) ? n : null;
            	if (target != null) {
                	map.removeNode(target, true);
                	resultBoolean = true;
            	}
        	}
        	break;
        default:
        	// A null key is never looked up, and a key of a foreign type counts as absent; both
        	// cases return false.
        	if (obj != null) {
                try {
                    target = map.findNode(false, obj);
                } catch (ClassCastException e) {
                    target = null;
                }
        	}
        	if (target != null) {
                map.removeNode(target, true);
                resultBoolean = true;
        	}
        	break;
        }
        return resultBoolean;
    }
    @Override
    public final int size() {
        Integer resultSize = 0;
        switch (kind) {
        case 0:
        	resultSize = map.size;
        	break;
        default:
        	resultSize = map.size;
        	break;
        }
        return resultSize;
    }
}
