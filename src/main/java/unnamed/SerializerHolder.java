/*
 * Exposes the shared ProtoSerializer instance as a ValueSerializer.
 */
package unnamed;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return ProtoSerializer.INSTANCE;
    }
}
