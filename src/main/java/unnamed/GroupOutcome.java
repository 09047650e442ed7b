/*
 * Value pair of a LayoutGroup and a decoded flag, with equality and hashing over both fields.
 */
package unnamed;

public final class GroupOutcome {
    public final LayoutGroup group;
    public final boolean decoded;

    public GroupOutcome(LayoutGroup group, boolean decoded) {
        // A null group throws NullPointerException here, which keeps hashCode from failing later.
        if (group == null) {
            throw null;
        }
        this.group = group;
        this.decoded = decoded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupOutcome)) {
            return false;
        }
        GroupOutcome other = (GroupOutcome) obj;
        return tb1.a(this.group, other.group) && this.decoded == other.decoded;
    }

    public final int hashCode() {
        int hash = this.group.hashCode();
        // Group hash h gives 31h plus the Boolean hash, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.decoded) + (hash * 31);
    }

    public final String toString() {
        return "GroupOutcome(group=" + this.group + ", decoded=" + this.decoded + ")";
    }
}
