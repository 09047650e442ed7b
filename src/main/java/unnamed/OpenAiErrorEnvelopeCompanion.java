package unnamed;

import kotlinx.serialization.KSerializer;

public final class OpenAiErrorEnvelopeCompanion {
    @SuppressWarnings("unchecked")
    public final KSerializer<OpenAiErrorEnvelope> serializer() {
        return (KSerializer<OpenAiErrorEnvelope>) (Object) OpenAiErrorEnvelopeSerializer.INSTANCE;
    }
}
