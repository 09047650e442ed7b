/*
 * Holds either three plain values or three values taken from a ResultDelegate, leaving the other
 * group null. The delegate constructor casts context to Long, state to Payload and owner to
 * Boolean, so a delegate holding other types makes construction throw ClassCastException. equals
 * and hashCode cover all six fields, but toString prints only the first three, so a delegate-built
 * triple prints "(null, null, null)".
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ValueTriple implements Serializable {

    public final Long getId;
    public final Payload payload;
    public final Boolean getEnabled;

    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(ResultDelegate resultDelegate) {
        this.getId = (Long) resultDelegate.context;
        this.payload = (Payload) resultDelegate.state;
        this.getEnabled = (Boolean) resultDelegate.owner;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.getId = null;
        this.payload = null;
        this.getEnabled = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueTriple)) {
            return false;
        }
        ValueTriple other = (ValueTriple) obj;
        if (!Equality.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Equality.areEqual(this.second, other.second)) {
            return false;
        }
        if (!Equality.areEqual(this.third, other.third) || !Equality.areEqual(this.getId, other.getId) || !Equality.areEqual(this.payload, other.payload) || !Equality.areEqual(this.getEnabled, other.getEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes first, second and third as (h1 * 31 + h2) * 31 + h3, then adds weighted hashes of
        // the delegate fields, with null counting as 0; hashes 1, 2 and 3 with null delegate
        // fields give 1026.
        int first = (this.first != null ? this.first.hashCode() : 0) * 31;
        int second = (first + (this.second != null ? this.second.hashCode() : 0)) * 31;
        return second + (this.third != null ? this.third.hashCode() : 0) + 17 * Objects.hashCode(getId) + 37 * Objects.hashCode(payload) + 41 * Objects.hashCode(getEnabled);
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
