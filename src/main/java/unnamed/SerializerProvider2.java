/*
 * Each call returns the same SerializerHolder.INSTANCE and creates nothing.
 */
package unnamed;

public final class SerializerProvider2 {
    public final BinarySerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
