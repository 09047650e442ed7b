package unnamed;

/** The body of the sign-in code check: the email, the code that was mailed and this device's label. */
public final class VerifyRequestBody {
    public final String email;
    public final String code;
    public final String label;

    public VerifyRequestBody(int i, String email, String code, String label) {
        if (7 != (i & 7)) {
            SerializationChecks.throwMissingFields(i, 7, VerifyRequestBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.code = code;
        this.label = label;
    }

    public VerifyRequestBody(String email, String code, String label) {
        this.email = email;
        this.code = code;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerifyRequestBody)) {
            return false;
        }
        VerifyRequestBody other = (VerifyRequestBody) o;
        return Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        return (((this.email.hashCode() * 31) + this.code.hashCode()) * 31) + this.label.hashCode();
    }

    @Override
    public final String toString() {
        return "VerifyRequestBody(email=" + this.email + ", code=" + this.code + ", label=" + this.label + ")";
    }
}
