/*
 * Immutable holder of five strings whose getters expose three of them under other names; equals,
 * hashCode and toString all cover the five fields in the same order.
 */
package unnamed;

public final class OnlineTtsListSpec {
    public final String ref;
    public final String arrayField;
    public final String idField;
    public final String nameField;
    public final String requireTrue;

    /**
     * Arguments map in order to ref, arrayField, idField, nameField and requireTrue.
     */
    public OnlineTtsListSpec(String str, String str2, String str3, String str4, String str5) {
        this.ref = str;
        this.arrayField = str2;
        this.idField = str3;
        this.nameField = str4;
        this.requireTrue = str5;
    }

    /** The array field of the root object, read as rootField. */
    public final String getRootField() {
        return this.arrayField;
    }

    /** The field that must hold true for an item to count, read as enabledField. */
    public final String getEnabledField() {
        return this.requireTrue;
    }

    /** The label field of an item, read as labelField. */
    public final String getLabelField() {
        return this.nameField;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineTtsListSpec)) {
            return false;
        }

        OnlineTtsListSpec onlineTtsListSpec = (OnlineTtsListSpec) obj;
        if (!tb1.a(this.ref, onlineTtsListSpec.ref)) {
            return false;
        }
        if (!tb1.a(this.arrayField, onlineTtsListSpec.arrayField)) {
            return false;
        }
        if (!tb1.a(this.idField, onlineTtsListSpec.idField)) {
            return false;
        }
        if (!tb1.a(this.nameField, onlineTtsListSpec.nameField)) {
            return false;
        }
        if (!tb1.a(this.requireTrue, onlineTtsListSpec.requireTrue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ref is hashed without a null check, so hashCode throws NullPointerException when ref is
        // null, while a null arrayField, nameField or requireTrue adds 0; the running total is
        // multiplied by 31 before each field is added.
        int hashCode = this.ref.hashCode() * 31;
        String str = this.arrayField;


        int i10 = SessionStateNames.combineStringHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.idField);
        String str2 = this.nameField;

        int i11 = (i10 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.requireTrue;
        return i11 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as OnlineTtsListSpec(ref=r, arrayField=a, idField=i, nameField=name,
        // requireTrue=null).
        StringBuilder sb2 = new StringBuilder("OnlineTtsListSpec(ref=");
        sb2.append(this.ref);

        sb2.append(", arrayField=");
        sb2.append(this.arrayField);

        sb2.append(", idField=");


        CommonHelpers.appendStrings(sb2, this.idField, ", nameField=", this.nameField, ", requireTrue=");
        return SessionStateNames.appendTwoAndGet(this.requireTrue, ")", sb2);
    }

    public OnlineTtsListSpec(int i, String str, String str2, String str3) {
        // Bit 8 of i selects nameField: i = 0 gives "name" and i = 8 gives null; requireTrue is
        // always null here.
        this(str, str2, str3, (i & 8) != 0 ? null : "name", null);
    }
}
