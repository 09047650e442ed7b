/*
 * Immutable value that describes a proposed group: its list of regions, optional parentLeft and
 * parentRight integers and an optional frame, with equals, hashCode and toString that go field by
 * field.
 */
package unnamed;

import java.util.List;

public final class ProposedGroup {
    public final List regions;
    public final Integer parentLeft;
    public final Integer parentRight;
    public final GroupCenter frame;

    public ProposedGroup(List regions, Integer parentLeft, Integer parentRight, int i) {
        // Bits 2 and 4 of i set parentLeft and parentRight to null, and frame is always null on
        // this path; with i = 6 both parents are dropped and only the regions remain.
        this(regions, (i & 2) != 0 ? null : parentLeft, (i & 4) != 0 ? null : parentRight, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProposedGroup)) {
            return false;
        }
        ProposedGroup other = (ProposedGroup) obj;
        if (!tb1.a(this.regions, other.regions)) {
            return false;
        }
        if (!tb1.a(this.parentLeft, other.parentLeft)) {
            return false;
        }
        if (!tb1.a(this.parentRight, other.parentRight)) {
            return false;
        }
        if (!tb1.a(this.frame, other.frame)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // regions is hashed directly, so it must be non-null here, while the three nullable fields
        // each add 0 when absent.
        int hash = this.regions.hashCode() * 31;
        Integer num = this.parentLeft;
        int hash2 = (hash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.parentRight;
        int hash3 = (hash2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        GroupCenter frame = this.frame;
        return hash3 + (frame != null ? frame.hashCode() : 0);
    }

    public final String toString() {
        return "ProposedGroup(regions=" + this.regions + ", parentLeft=" + this.parentLeft + ", parentRight=" + this.parentRight + ", frame=" + this.frame + ")";
    }

    /**
     * Main constructor; it stores each argument as given, keeping the caller's regions list itself
     * and doing no null checks.
     */
    public ProposedGroup(List regions, Integer parentLeft, Integer parentRight, GroupCenter frame) {
        this.regions = regions;
        this.parentLeft = parentLeft;
        this.parentRight = parentRight;
        this.frame = frame;
    }
}
