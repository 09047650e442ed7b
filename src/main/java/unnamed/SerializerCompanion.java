/*
 * serializer() returns the single shared ModelSerializer instance.
 */
package unnamed;

public final class SerializerCompanion {
    public final kg1 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
