/*
 * Present case of an optional Long: isPresent is always true, and equality, hashing and text all
 * come from the wrapped value.
 */
package unnamed;

public final class PresentOptional extends AbstractOptional {
    public final Long value;

    /**
     * The value must be non-null, since equals, hashCode and toString all dereference it.
     */
    public PresentOptional(Long l) {
        this.value = l;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    public final int hashCode() {
        // The fixed offset keeps a present value's hash apart from the value's own hash.
        return this.value.hashCode() + 1502476572;
    }

    public final String toString() {
        return StringConcat.concat("Optional.of(", this.value.toString(), ")");
    }
}
