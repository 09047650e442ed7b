package unnamed;

public final class DeepLTranslationSerializer implements GeneratedSerializer {

    public static final DeepLTranslationSerializer INSTANCE = new DeepLTranslationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.translation.DeepLBackend.DeepLResponse.Translation", INSTANCE, 2);
        generatedDescriptor.addElement("text", true);
        generatedDescriptor.addElement("detected_source_language", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        return new BinarySerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String text = null;
        String detectedSourceLanguage = null;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                text = composite.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                detectedSourceLanguage = composite.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        composite.endStructure(serialDescriptor);
        return new DeepLTranslation(seen, text, detectedSourceLanguage);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        DeepLTranslation translation = (DeepLTranslation) value;
        String detected = translation.detectedSourceLanguage;
        String text = translation.text;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginMessage(serialDescriptor);
        if (composite.encodesDefaults(serialDescriptor) || !Intrinsics.areEqual(text, "")) {
            ((CompositeEncoderImpl) composite).encodeStringElement(serialDescriptor, 0, text);
        }
        if (composite.encodesDefaults(serialDescriptor) || !Intrinsics.areEqual(detected, "")) {
            ((CompositeEncoderImpl) composite).encodeStringElement(serialDescriptor, 1, detected);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
