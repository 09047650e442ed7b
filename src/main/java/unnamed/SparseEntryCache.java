/*
 * Caches one FrameQueue per integer key in a SparseArray and creates each queue on its first
 * request.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseEntryCache {
    public SparseArray entries;
    public int count;
    public Set keys;

    /**
     * Returns the queue stored at the index, creating and storing an empty one if none exists.
     * Entries must be non-null.
     */
    public final FrameQueue getOrCreate(int index) {
        SparseArray entries = this.entries;

        FrameQueue entry = (FrameQueue) entries.get(index);
        if (entry == null) {
            entry = new FrameQueue();
            entries.put(index, entry);
            return entry;
        }

        return entry;
    }
}
