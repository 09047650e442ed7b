/*
 * A recognised text item with its screen bounds, timestamp and key, plus a random UUID id
 * generated for each object. equals and hashCode use only text, bounds, timestamp and key, so two
 * entries with different ids can still be equal.
 */
package unnamed;

import android.graphics.Rect;

public final class TextEntry {
    public final String text;
    public final Rect bounds;
    public final long timestamp;
    public final String key;
    public final String id = java.util.UUID.randomUUID().toString();
    public TextEntry(String text, Rect bounds, long timestamp, String key) {
        this.text = text;
        this.bounds = bounds;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextEntry) {
                TextEntry other2 = (TextEntry) other;
                // Bounds and key are compared with equals on this object's fields, so those must
                // be non-null; text is compared through tb1.a.
                if (tb1.a(this.text, other2.text) &&
                        this.bounds.equals(other2.bounds) &&
                        this.timestamp == other2.timestamp &&
                        this.key.equals(other2.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences text, bounds and key, so all three must be non-null whenever the
        // entry is hashed.
        int result = text.hashCode();
        result = (bounds.hashCode() + (result * 31)) * 31;
        result = (CommonHelpers.hashInt(0,
                CommonHelpers.hashLong(timestamp, result, 31), 31)
                + key.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Entry(text=" + text + ", bounds=" + bounds + "" + timestamp + ", cycle=" + 0 + ", key=" + key + ")";
    }
}
