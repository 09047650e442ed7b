/*
 * SyncOutcome value recording how many items were imported and how many were skipped because they
 * already existed, with value equality over both counts.
 */
package unnamed;

public final class ImportCollectionResult extends SyncOutcome {
    public final int imported;
    public final int skippedExisting;

    public ImportCollectionResult(int imported, int skippedExisting) {
        this.imported = imported;
        this.skippedExisting = skippedExisting;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportCollectionResult)) {
            return false;
        }
        ImportCollectionResult importCollectionResult = (ImportCollectionResult) other;
        return this.imported == importCollectionResult.imported && this.skippedExisting == importCollectionResult.skippedExisting;
    }

    public int hashCode() {
        // Combines both counts with the usual multiplier of 31, so equal counts always give equal
        // hashes.
        return (Integer.hashCode(this.imported) * 31) + Integer.hashCode(this.skippedExisting);
    }

    public String toString() {
        // Printed under the label CollectionImported rather than the class name.
        return SessionStateNames.joinTwoInts(this.imported, this.skippedExisting, "CollectionImported(imported=", ", skippedExisting=", ")");
    }
}
