/*
 * Holder for a label and a list of entries that getPairs exposes as (name, value) pairs.
 */
package unnamed;

import java.util.ArrayList;

public final class LabeledEntries {
    public final String label;
    public final ArrayList entries;

    /** entries under the name the voice and model listing reads: (name, value) header pairs. */
    public final java.util.List<android.util.Pair<String, String>> getPairs() {
        // Returns the stored list itself, cast, not a copy.
        return (java.util.List<android.util.Pair<String, String>>) this.entries;
    }

    /**
     * Mode 1 accepts a null label. Any other mode rejects a null label with throw null, which
     * raises NullPointerException.
     */
    public LabeledEntries(int i, String label, ArrayList entries) {
        switch (i) {
            case 1:
                this.entries = entries;
                this.label = label;
                return;
            default:
                if (label == null) {
                    throw null;
                }
                this.entries = entries;
                this.label = label;
                return;
        }
    }
}
