package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    /**
     * Holds no state of its own and always returns SerializerHolder.INSTANCE.
     */
    public final KSerializer serializer() {
        return GeminiModelsResponseSerializer.INSTANCE;
    }
}
