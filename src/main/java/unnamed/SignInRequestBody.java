/*
 * Serializable request body with one email field; the masked constructor used by the serializer
 * throws through throwMissingFields unless bit 1 is set.
 */
package unnamed;

public final class SignInRequestBody {
    public static final SerializerProvider Companion = new SerializerProvider();
    public final String email;

    public SignInRequestBody(int i, String str) {
        if (1 != (i & 1)) {
            SerializationChecks.throwMissingFields(i, 1, SignInRequestBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = str;
    }

    /**
     * Returns the shared serializer instance cast to the kotlinx KSerializer type.
     */
    public static kotlinx.serialization.KSerializer<SignInRequestBody> serializer() {
        return (kotlinx.serialization.KSerializer) SignInRequestBodySerializer.INSTANCE;
    }

    /**
     * Stores email as given, with no null check.
     */
    public SignInRequestBody(String str) {
        this.email = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInRequestBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((SignInRequestBody) o).email);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // hashCode needs a non-null email, while equals tolerates null through
        // Intrinsics.areEqual.
        return this.email.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return CommonHelpers.concatStrings("SignInRequestBody(email=", this.email, ")");
    }
}
