/*
 * Implements an insertion-ordered map with a mutability flag. clear, put, putAll and remove call
 * checkMutable first, and EMPTY is created frozen. put and putAll reject null keys and values.
 * equals compares byte array values by content, and hashCode hashes byte array keys and values by
 * content.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoMapField extends LinkedHashMap {
    public static final ProtoMapField EMPTY;
    /**
     * Both constructors start this as true. EMPTY clears it, after which the checked mutators
     * throw UnsupportedOperationException.
     */
    public boolean isMutable;

    public ProtoMapField() {
        this.isMutable = true;
    }

    public ProtoMapField(Map map) {
        super(map);
        this.isMutable = true;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of the LinkedHashMap view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        // With sizes equal, finding each of this map's keys in the other map is enough to prove
        // the key sets match.
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // Arrays use identity for equals, so byte array values are compared with
            // Arrays.equals. A byte array against any other type is unequal.
            if (value instanceof byte[]) {
                if (!(obj2 instanceof byte[])) {
                    return false;
                }
                if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            } else if (!value.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    // Byte arrays are hashed by content; an empty-content hash of 0 becomes 1.
    @Override
    public final int hashCode() {
        int i = 0;
        // Sums keyHash ^ valueHash over the entries, so entry order does not change the result. A
        // byte array's hash starts at its length and folds in each byte as h * 31 + b; for
        // example, {1, 2} gives 2, then 63, then 1955.
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            int keyHash;
            if (key instanceof byte[]) {
                byte[] bArr = (byte[]) key;
                Charset charset = ProtoCharsets.DEFAULT;
                keyHash = bArr.length;
                for (byte b : bArr) {
                    keyHash = keyHash * 31 + b;
                }
                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            int valueHash;
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                Charset charset = ProtoCharsets.DEFAULT;
                valueHash = bArr.length;
                for (byte b2 : bArr) {
                    valueHash = valueHash * 31 + b2;
                }
                if (valueHash == 0) {
                    valueHash = 1;
                }
            } else {
                valueHash = value.hashCode();
            }
            i += keyHash ^ valueHash;
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // A frozen map throws UnsupportedOperationException even for null arguments. After that
        // check, a null key or value throws NullPointerException before anything is stored.
        checkMutable();
        Charset charset = ProtoCharsets.DEFAULT;
        // null checks
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll stores anything, so a single null
        // leaves the map unchanged.
        for (Object key : map.keySet()) {
            Charset charset = ProtoCharsets.DEFAULT;
            // null checks
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public final void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    static {
        // EMPTY is shared and frozen, so callers must copy it before changing anything.
        ProtoMapField empty = new ProtoMapField();
        EMPTY = empty;
        empty.isMutable = false;
    }
}
