package unnamed;

/**
 * Serializer for a two-element record: element 0 is the int id, element 1 the string translation.
 */
public final class WireTranslationSerializer implements StructSerializer {

    public static final WireTranslationSerializer INSTANCE = new WireTranslationSerializer();
    private static final StructDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.cloud.WireTranslation", INSTANCE, 2);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("translation", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{IntSerializerFactory.INSTANCE, StringValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        StructDescriptor serialDescriptor = descriptor;
        StructDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Bitmask of the elements seen: 1 for id, 2 for translation. It is passed to the
        // constructor along with the values.
        int i = 0;
        String strDecodeStringElement = null;
        boolean z = true;
        int i2 = 0;
        while (z) {
            // Elements may arrive in any order; -1 means the structure has ended.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex != 0) {
                if (iDecodeElementIndex != 1) {
                    // Any index other than 0 or 1 is rejected.
                    ErrorThrowers.throwUnknownField(iDecodeElementIndex);
                    return null;
                }
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else {
                i2 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        // Runs only after the loop ends normally at index -1.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new WireTranslation(i, i2, strDecodeStringElement);
    }

    @Override
    public final StructDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        WireTranslation value = (WireTranslation) obj;
        value.getClass();
        StructDescriptor serialDescriptor = descriptor;
        // Writes id, then translation, in descriptor order.
        StructEncoder compositeEncoderBeginMessage = valueEncoder.beginMessage(serialDescriptor);
        ((StructEncoderImpl) compositeEncoderBeginMessage).encodeIntElement(0, value.id, serialDescriptor);
        ((StructEncoderImpl) compositeEncoderBeginMessage).encodeStringElement(serialDescriptor, 1, value.translation);
        compositeEncoderBeginMessage.endStructure(serialDescriptor);
    }
}
