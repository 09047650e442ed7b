package unnamed;

import android.util.SparseArray;

/**
 * Holder whose meaning depends on kind: kind 16 wraps a StreamConfigurationMap in target, kind 4
 * keeps cached entries by key in a SparseArray.
 */
public final class Subscription2 {
    public final int kind;
    public final Object target;
    public final Object entries;
    public final Object values;

    public Subscription2(int kind) {
        this.kind = kind;
        this.target = null;
        this.entries = new SparseArray();
        this.values = this.entries;
    }

    /** The cached entries (kind 4), as the page decode reads them. */
    public final Object getItems() {
        return this.entries;
    }

    public Subscription2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.entries = null;
        this.values = null;
    }
}
