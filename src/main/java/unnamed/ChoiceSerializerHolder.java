/*
 * Hands out the shared OpenAiErrorEnvelopeSerializer as its serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ChoiceSerializerHolder {

    public final KSerializer serializer() {
        return OpenAiErrorEnvelopeSerializer.INSTANCE;
    }
}
