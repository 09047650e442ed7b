/*
 * DedupResult that pairs a previous entry with the entry that replaces it. current always points
 * at the same object as entry. Only previous and entry count for equality, hashing and printing.
 */
package unnamed;

public final class ReplaceEntry implements DedupResult {
    public final TextEntry previous;
    public final TextEntry entry;
    public final TextEntry current;

    public ReplaceEntry(TextEntry textEntry, TextEntry textEntry2) {
        this.previous = textEntry;
        this.entry = textEntry2;
        // current and entry are set from the same argument and are final, so they always match.
        this.current = textEntry2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceEntry)) {
            return false;
        }
        ReplaceEntry replaceEntry = (ReplaceEntry) obj;
        // previous goes through TypeChecks.areEqual; current is left out because it always equals
        // entry.
        return TypeChecks.areEqual(this.previous, replaceEntry.previous) && this.entry.equals(replaceEntry.entry);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = this.previous.hashCode() * 31;
        // Same 31-multiplier scheme: previous.hashCode() * 31 + entry.hashCode().
        return this.entry.hashCode() + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Replace(previous=").append(this.previous).append(", entry=").append(this.entry).append(")");
        return sb.toString();
    }
}
