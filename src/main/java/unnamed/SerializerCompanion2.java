/*
 * Accessor that returns the shared ApiSentenceSerializer instance.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final BinarySerializer serializer() {
        return ApiSentenceSerializer.INSTANCE;
    }
}
