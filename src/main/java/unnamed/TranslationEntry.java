package unnamed;

import java.util.Map;
import java.util.HashMap;

/**
 * The translations known for a set of texts, by index, and whether the set is complete. Later
 * partial updates leave a complete entry unchanged.
 */
public final class TranslationEntry {
    public final HashMap<Integer, String> map;
    public final Map values;
    public final boolean ready;
    public final boolean complete;

    public TranslationEntry(Map map, boolean ready) {
        map.getClass();
        this.map = (HashMap<Integer, String>) map;
        this.values = map;
        this.ready = ready;
        this.complete = ready;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslationEntry)) {
            return false;
        }
        TranslationEntry entry = (TranslationEntry) other;
        return this.map.equals(entry.map) && this.ready == entry.ready;
    }

    @Override
    public final int hashCode() {
        return (this.map.hashCode() * 31) + (this.ready ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "TranslationEntry(map=" + this.map + ", ready=" + this.ready + ")";
    }
}
