/*
 * Describes a model by id, creation time and owner, filling in defaults for absent fields from a
 * presence mask. Equality and hash use all three fields, and the string form prints them under the
 * labels id, created and owned_by.
 */
package unnamed;

public final class ModelEntry {
    public static final ConfigSerializerHolder2 Companion = new ConfigSerializerHolder2();

    public final long created;
    public final String modelId;
    public final String ownedBy;

    // Bits of i tell which fields were present; absent ones get defaults.
    public ModelEntry(String str, int i, String str2, long j) {
        // Bit 1 keeps str as modelId, bit 2 keeps j as created and bit 4 keeps str2 as ownedBy.
        // For example, i=5 keeps both strings and sets created to 0, and i=0 gives two empty
        // strings and 0.
        if ((i & 1) == 0) {
            this.modelId = "";
        } else {
            this.modelId = str;
        }
        this.created = (i & 2) == 0 ? 0L : j;
        if ((i & 4) == 0) {
            this.ownedBy = "";
        } else {
            this.ownedBy = str2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelEntry)) {
            return false;
        }
        ModelEntry modelEntry = (ModelEntry) obj;
        return Intrinsics.areEqual(this.modelId, modelEntry.modelId) && this.created == modelEntry.created && Intrinsics.areEqual(this.ownedBy, modelEntry.ownedBy);
    }

    @Override
    public final int hashCode() {
        int i = this.modelId.hashCode() * 31;
        int hashLong = CommonHelpers.hashLong(this.created, i, 31);
        return this.ownedBy.hashCode() + hashLong;
    }

    @Override
    public final String toString() {
        long j = this.created;
        StringBuilder buildConcatLong = SessionStateNames.buildConcatLong("ModelEntry(id=", this.modelId, ", created=", j);
        buildConcatLong.append(", owned_by=");
        buildConcatLong.append(this.ownedBy);
        buildConcatLong.append(")");
        return buildConcatLong.toString();
    }
}
