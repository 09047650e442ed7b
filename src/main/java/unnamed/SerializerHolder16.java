/*
 * Hands out the shared OpenAiChatMessageSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder16 {
    public final KSerializer serializer() {
        return OpenAiChatMessageSerializer.INSTANCE;
    }
}
