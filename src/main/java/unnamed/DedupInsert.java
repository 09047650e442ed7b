package unnamed;

public class DedupInsert implements DedupResult {
    public final TextEntry entry;

    public DedupInsert(TextEntry entry) {
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DedupInsert) && this.entry.equals(((DedupInsert) other).entry);
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Insert(entry=" + this.entry + ")";
    }
}
