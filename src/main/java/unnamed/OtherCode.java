/*
 * Value object carrying an integer code as an ErrorReason. Equality and hashing use only the code,
 * so two instances with the same code act as the same map key. toString wraps the code between
 * "Other(code=" and ")".
 */
package unnamed;

public final class OtherCode implements ErrorReason {
    public final int code;

    public OtherCode(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherCode)) {
            return false;
        }
        return this.code == ((OtherCode) other).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return SessionStateNames.joinWithInt(this.code, "Other(code=", ")");
    }
}
