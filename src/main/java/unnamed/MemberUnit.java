/*
 * Value type for one member unit: its order, surface text, lookup form, optional reading and
 * grammar flag, with equality, hashing and a text form over all five fields.
 */
package unnamed;

public final class MemberUnit {

    public final int order;
    public final String surface;
    public final String lookupForm;
    public final String reading;
    public final boolean grammar;

    public MemberUnit(int order, String surface, String lookupForm, String reading, boolean grammar) {
        // surface must be non-null; getClass throws a NullPointerException otherwise.
        surface.getClass();
        this.order = order;
        this.surface = surface;
        this.lookupForm = lookupForm;
        this.reading = reading;
        this.grammar = grammar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof MemberUnit) {
            MemberUnit other = (MemberUnit) obj;
            // lookupForm is dereferenced with equals, so comparison expects a non-null lookupForm
            // on this unit.
            return this.order == other.order && tb1.a(this.surface, other.surface) && this.lookupForm.equals(other.lookupForm) && tb1.a(this.reading, other.reading) && this.grammar == other.grammar;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains order, surface and lookupForm with factor 31, adds the reading's hash (0 when
        // null), multiplies by 31 and finally adds the grammar flag's hash.
        int result = SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(Integer.hashCode(this.order) * 31, 31, this.surface), 31, this.lookupForm);
        int temp = (result + (this.reading == null ? 0 : this.reading.hashCode())) * 31;
        return Boolean.hashCode(this.grammar) + temp;
    }

    @Override
    public final String toString() {
        // Produces text of the form MemberUnit(order=..., surface=..., lookupForm=...,
        // reading=..., grammar=...).
        StringBuilder sb = new StringBuilder("MemberUnit(order=");
        sb.append(this.order);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append(", lookupForm=");
        CommonHelpers.appendStrings(sb, this.lookupForm, ", reading=", this.reading, ", grammar=");
        return SessionStateNames.appendBooleanAndGet(")", sb, this.grammar);
    }
}
