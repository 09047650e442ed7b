/*
 * Returns the shared UsageSerializer instance as its BinarySerializer.
 */
package unnamed;

public final class SerializerHolder17 {
    public final BinarySerializer serializer() {
        return UsageSerializer.INSTANCE;
    }
}
