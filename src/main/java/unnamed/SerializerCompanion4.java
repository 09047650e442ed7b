/*
 * serializer() hands out the shared SerializerHolder.INSTANCE as this type's BinarySerializer.
 */
package unnamed;

public final class SerializerCompanion4 {
    public final BinarySerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
