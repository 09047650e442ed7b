package unnamed;

public final class ChoiceSerializerHolder {

    public final KSerializer serializer() {
        return OpenAiErrorEnvelopeSerializer.INSTANCE;
    }
}
