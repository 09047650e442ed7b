/*
 * Returns SerializerRegistry's lazily created serializer, which is built on first request and
 * reused afterwards.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class SerializerRegistryCompanion {
    public final KSerializer serializer() {
        return (KSerializer) SerializerRegistry.serializerLazy.getValue();
    }
}
