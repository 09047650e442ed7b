/*
 * Holder whose serializer() always returns the shared SerializerObjects.INSTANCE.
 */
package unnamed;

public final class SerializerHolder6 {
    public final BinarySerializer serializer() {
        return SerializerObjects.INSTANCE;
    }
}
