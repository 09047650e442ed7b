/*
 * Each serializer call returns the shared MapAdapter.INSTANCE.
 */
package unnamed;

public final class SerializerProvider4 {
    public final kotlinx.serialization.KSerializer serializer() {
        return MapAdapter.INSTANCE;
    }
}
