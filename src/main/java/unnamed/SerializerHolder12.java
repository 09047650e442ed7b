/*
 * Returns the shared SerializerRegistry instance as the binary serializer.
 */
package unnamed;

public final class SerializerHolder12 {
    public final BinarySerializer serializer() {
        BinarySerializer binarySerializer = SerializerRegistry.INSTANCE;
        return binarySerializer;
    }
}
