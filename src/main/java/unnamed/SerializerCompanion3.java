/*
 * Returns the shared OnlineTtsConfigSerializer instance as its KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion3 {
    public final KSerializer serializer() {
        return OnlineTtsConfigSerializer.INSTANCE;
    }
}
