/*
 * Serializes a body with two string fields, version and locale, against a descriptor that names
 * both elements. deserialize asks the decoder for element indices until it gets -1. It reads each
 * string into its slot and sets a bit recording which fields were seen. serialize writes both
 * strings in index order between beginStructure and endStructure. childSerializers gives the
 * string serializer for both slots.
 */
package unnamed;

public final class TermsAcceptBodySerializer implements GeneratedSerializer {
    public static final TermsAcceptBodySerializer INSTANCE = new TermsAcceptBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generated = new GeneratedDescriptor("com.lorvirix.cloud.TermsAcceptBody", INSTANCE, 2);
        generated.addElement("version", false);
        generated.addElement("locale", false);
        descriptor = generated;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        BinarySerializer[] serializers = new BinarySerializer[2];
        // The same string serializer instance fills both slots, at index 0 (version) and index 1
        // (locale).
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = TermsAcceptBodySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int notDone = 1;
        int flags = 0;
        String version = null;
        String locale = null;

        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        locale = compositeDecoder.decodeStringElement(descriptor, 1);
                        // Bit 1 marks version and bit 2 marks locale, so a body with both fields
                        // yields flags 3.
                        flags |= 2;
                        continue;
                    }
                    // Any index other than 0, 1 or -1 goes to throwUnknownField.
                    ErrorThrowers.throwUnknownField(index);
                    return null;
                } else {
                    version = compositeDecoder.decodeStringElement(descriptor, 0);
                    flags |= 1;
                }
            } else {
                notDone = 0;
            }
        }

        compositeDecoder.endStructure(descriptor);
        // A field that never appeared stays null with its bit clear; a body with only locale gives
        // flags 2 and a null version.
        return new TermsAcceptBody(flags, version, locale);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        TermsAcceptBody body = (TermsAcceptBody) value;
        body.getClass();

        SerialDescriptor descriptor = TermsAcceptBodySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        String version = body.version;
        // The cast requires the encoder to be CompositeEncoderImpl and throws ClassCastException
        // for any other CompositeEncoder.
        CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl) compositeEncoder;
        encoderImpl.encodeStringElement(descriptor, 0, version);
        encoderImpl.encodeStringElement(descriptor, 1, body.locale);

        compositeEncoder.endStructure(descriptor);
    }
}
