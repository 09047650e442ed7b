/*
 * Hands out the single TermsAcceptBodySerializer instance as a BinarySerializer.
 */
package unnamed;

public final class ValueCompanion {
    public final BinarySerializer serializer() {
        return TermsAcceptBodySerializer.INSTANCE;
    }
}
