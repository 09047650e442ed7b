/*
 * Immutable value holding a surface string, its lookup form and an optional set of dictionary
 * readings, with equality and hashing that cover all three.
 */
package unnamed;

import java.util.Set;

public final class AlignUnit {
    public final Set dictReadings;
    public final String lookupForm;
    public final String surface;

    /**
     * Argument order differs from field order: str is the surface, str2 the lookup form and set
     * the readings; getClass on each string throws NullPointerException for null, while the set
     * may be null.
     */
    public AlignUnit(Set set, String str, String str2) {
        str.getClass();
        str2.getClass();
        this.surface = str;
        this.lookupForm = str2;
        this.dictReadings = set;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlignUnit)) {
            return false;
        }
        AlignUnit alignUnit = (AlignUnit) obj;
        String str3 = this.surface;
        String str4 = alignUnit.surface;
        if (str3 != null ? !str3.equals(str4) : str4 != null) {
            return false;
        }
        String str5 = this.lookupForm;
        String str6 = alignUnit.lookupForm;
        if (str5 != null ? !str5.equals(str6) : str6 != null) {
            return false;
        }
        Set set = this.dictReadings;
        Set set2 = alignUnit.dictReadings;
        return set != null ? set.equals(set2) : set2 == null;
    }

    public final int hashCode() {
        // surface needs no null check because the constructor already rejected null; a null
        // reading set adds 0 to the hash.
        int hash = HashSupport.combine(this.surface.hashCode() * 31, 31, this.lookupForm);
        Set set = this.dictReadings;
        return hash + (set == null ? 0 : set.hashCode());
    }

    public final String toString() {
        return "AlignUnit(surface=" + this.surface + ", lookupForm=" + this.lookupForm + ", dictReadings=" + this.dictReadings + ")";
    }
}
