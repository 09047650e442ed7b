/*
 * Map kept as a doubly linked chain of entries from head to tail, where lookup is a linear scan
 * using equals. Every iterator it hands out is registered in a weak map. removeEntry notifies each
 * registered iterator before unlinking, so an iterator in the middle of a walk can step past the
 * removed entry. Iterators that become unreachable drop out of the weak map on their own, so there
 * is no unregister call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ObservableLinkedMap implements Iterable {
    public LinkedEntry head;
    /**
     * Used as a weak set: only the keys are read, and each one maps to Boolean.FALSE.
     */
    public final WeakHashMap iteratorListeners;
    public int size;
    public LinkedEntry tail;

    public ObservableLinkedMap() {
        WeakHashMap weakHashMap = new WeakHashMap();
        this.iteratorListeners = weakHashMap;
        this.size = 0;
    }

    public LinkedEntry findEntry(Object k) {
        LinkedEntry entry = this.head;
        // Returns null when no entry matches; each call is linear in size.
        while (entry != null && !entry.key.equals(k)) {
            entry = entry.next;
        }
        return entry;
    }

    public Object removeEntry(Object key) {
        LinkedEntry found = findEntry(key);
        // A missing key changes nothing and returns null.
        if (found == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iteratorListeners;
        // Listeners run while found still has its links, so they can still see its neighbours.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onEntryRemoved(found);
            }
        }
        LinkedEntry previous = found.previous;
        LinkedEntry next = found.next;
        // Head and tail are repaired when found sat at either end; removing the only entry leaves
        // both null.
        if (previous != null) {
            previous.next = next;
        } else {
            this.head = next;
        }
        LinkedEntry following = found.next;
        if (following != null) {
            following.previous = previous;
        } else {
            this.tail = previous;
        }
        // Clearing the links detaches found so it no longer points into the chain.
        found.next = null;
        found.previous = null;
        return found.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObservableLinkedMap)) {
            return false;
        }
        ObservableLinkedMap observableLinkedMap = (ObservableLinkedMap) obj;
        // Unequal sizes fail at once. Otherwise entries are compared pairwise in order, and the
        // maps are equal only if both iterators run out together.
        if (this.size != observableLinkedMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = observableLinkedMap.iterator();
        while (it.hasNext()) {
            EntryIterator ownEntries = (EntryIterator) it;
            if (!ownEntries.hasNext()) {
                break;
            }
            EntryIterator otherEntries = (EntryIterator) it2;
            if (!otherEntries.hasNext()) {
                break;
            }
            Map.Entry next = (Map.Entry) ownEntries.next();
            Object next2 = otherEntries.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        EntryIterator ownRest = (EntryIterator) it;
        if (!ownRest.hasNext()) {
            EntryIterator otherRest = (EntryIterator) it2;
            if (!otherRest.hasNext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Summing the entry hashes makes the result independent of order, and an empty map hashes
        // to 0.
        Iterator it = iterator();
        int iHashCode = 0;
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (!entries.hasNext()) {
                return iHashCode;
            }
            iHashCode += ((Map.Entry) entries.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        // Each call registers a fresh iterator, so equals, hashCode and toString register theirs
        // too.
        EntryIterator entries = new EntryIterator(this.head, this.tail, 0);
        this.iteratorListeners.put(entries, Boolean.FALSE);
        return entries;
    }

    @Override
    public final String toString() {
        // Joins the entries with ", " inside brackets; an empty map gives [].
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        EntryIterator entries = (EntryIterator) iterator();
        while (entries.hasNext()) {
            sb.append(((Map.Entry) entries.next()).toString());
            if (entries.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
