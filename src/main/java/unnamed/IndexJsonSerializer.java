/*
 * Serializes and deserializes a twelve-field dictionary index record (IndexJson). The fields are
 * title, revision, description, author, format and version numbers, source and target language,
 * frequency mode, an isUpdatable flag, and index and download URLs. The descriptor is built once
 * in the static initializer, and its element order fixes the indices 0 to 11 that deserialize and
 * serialize use. Decoding collects a presence bitmask alongside the values and passes it to the
 * IndexJson constructor. Encoding writes a field only when it is set or when the encoder's d check
 * returns true.
 */
package unnamed;

public final class IndexJsonSerializer implements z11 {
    public static final IndexJsonSerializer INSTANCE = new IndexJsonSerializer();
    private static final p23 descriptor;

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    static {
        // The count 12 matches the twelve addElement calls below, and their order defines element
        // indices 0 through 11.
        GeneratedDescriptor generatedDescriptorCreate = new GeneratedDescriptor("com.lorvirix.yomitan.YomitanDictionaryStore.IndexJson", INSTANCE, 12);
        generatedDescriptorCreate.addElement("title", true);
        generatedDescriptorCreate.addElement("revision", true);
        generatedDescriptorCreate.addElement("description", true);
        generatedDescriptorCreate.addElement("author", true);
        generatedDescriptorCreate.addElement("format", true);
        generatedDescriptorCreate.addElement("version", true);
        generatedDescriptorCreate.addElement("sourceLanguage", true);
        generatedDescriptorCreate.addElement("targetLanguage", true);
        generatedDescriptorCreate.addElement("frequencyMode", true);
        generatedDescriptorCreate.addElement("isUpdatable", true);
        generatedDescriptorCreate.addElement("indexUrl", true);
        generatedDescriptorCreate.addElement("downloadUrl", true);
        descriptor = generatedDescriptorCreate;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        // The array order must match the descriptor indices: 0-3 and 6-8 are nullable strings, 4-5
        // are nullable ints (format, version), 9 is a plain boolean (isUpdatable), and 10-11 are
        // nullable strings.
        va3 stringSerializer = va3.a;
        BinarySerializer binarySerializerA = NullableSerializers.nullable(stringSerializer);
        BinarySerializer binarySerializerA2 = NullableSerializers.nullable(stringSerializer);
        BinarySerializer binarySerializerA3 = NullableSerializers.nullable(stringSerializer);
        BinarySerializer binarySerializerA4 = NullableSerializers.nullable(stringSerializer);
        IntSerializerFactory intSerializer = IntSerializerFactory.INSTANCE;
        BinarySerializer binarySerializerA5 = NullableSerializers.nullable(intSerializer);
        BinarySerializer binarySerializerA6 = NullableSerializers.nullable(intSerializer);
        BinarySerializer binarySerializerA7 = NullableSerializers.nullable(stringSerializer);
        BinarySerializer binarySerializerA8 = NullableSerializers.nullable(stringSerializer);
        BinarySerializer binarySerializerA9 = NullableSerializers.nullable(stringSerializer);
        wl booleanSerializer = wl.a;
        return new BinarySerializer[]{binarySerializerA, binarySerializerA2, binarySerializerA3, binarySerializerA4, binarySerializerA5, binarySerializerA6, binarySerializerA7, binarySerializerA8, binarySerializerA9, booleanSerializer, NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        IndexJsonSerializer indexJsonSerializer = INSTANCE;
        p23 descriptor2 = indexJsonSerializer.getDescriptor();
        // Opens the structure for this descriptor; the matching close call comes after the loop.
        k60 compositeDecoderB = decoder.b(descriptor2);
        // z keeps the loop running until j returns -1. i gains one bit per decoded index (bit = 1
        // << index), so reading only title and isUpdatable gives 1 | 512 = 513.
        boolean z = true;
        boolean booleanElement = false;
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        Integer num = null;
        Integer num2 = null;
        String str9 = null;
        while (z) {
            // j reports the next element index in whatever order the input supplies it, so fields
            // may arrive in any order.
            int iJ = compositeDecoderB.j(descriptor2);
            switch (iJ) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // Each nullable element is decoded with its current value passed as the
                    // previous value, so a repeated index overwrites the earlier one.
                    str = (String) compositeDecoderB.i(descriptor2, 0, va3.a, str);
                    i |= 1;
                    break;
                case 1:
                    str2 = (String) compositeDecoderB.i(descriptor2, 1, va3.a, str2);
                    i |= 2;
                    break;
                case 2:
                    str3 = (String) compositeDecoderB.i(descriptor2, 2, va3.a, str3);
                    i |= 4;
                    break;
                case 3:
                    str4 = (String) compositeDecoderB.i(descriptor2, 3, va3.a, str4);
                    i |= 8;
                    break;
                case 4:
                    num = (Integer) compositeDecoderB.i(descriptor2, 4, IntSerializerFactory.INSTANCE, num);
                    i |= 16;
                    break;
                case 5:
                    num2 = (Integer) compositeDecoderB.i(descriptor2, 5, IntSerializerFactory.INSTANCE, num2);
                    i |= 32;
                    break;
                case 6:
                    str5 = (String) compositeDecoderB.i(descriptor2, 6, va3.a, str5);
                    i |= 64;
                    break;
                case 7:
                    str6 = (String) compositeDecoderB.i(descriptor2, 7, va3.a, str6);
                    i |= 128;
                    break;
                case 8:
                    str7 = (String) compositeDecoderB.i(descriptor2, 8, va3.a, str7);
                    i |= 256;
                    break;
                case 9:
                    // isUpdatable is read as a primitive boolean, so it stays false when absent
                    // from the input.
                    booleanElement = compositeDecoderB.r(descriptor2, 9);
                    i |= 512;
                    break;
                case 10:
                    str8 = (String) compositeDecoderB.i(descriptor2, 10, va3.a, str8);
                    i |= 1024;
                    break;
                case 11:
                    str9 = (String) compositeDecoderB.i(descriptor2, 11, va3.a, str9);
                    i |= 2048;
                    break;
                default:
                    // Any index outside -1..11 goes to throwUnknownField.
                    ErrorThrowers.throwUnknownField(iJ);
                    return null;
            }
        }
        compositeDecoderB.a(descriptor2);
        // The presence mask comes first, then the values in index order 0 through 11.
        return new IndexJson(i, str, str2, str3, str4, num, num2, str5, str6, str7, booleanElement, str8, str9);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        IndexJson self = (IndexJson) obj;
        // self must be non-null; getClass throws NullPointerException otherwise.
        self.getClass();
        p23 descriptor2 = getDescriptor();
        l60 compositeEncoderC = encoder.beginStructure(descriptor2);
        // Each field follows the same rule: it is written when d returns true or when its value is
        // not the default (non-null, or true for isUpdatable). Otherwise it is left out, so a null
        // title is omitted from the output.
        if (compositeEncoderC.d(descriptor2) || self.title != null) {
            compositeEncoderC.m(descriptor2, 0, va3.a, self.title);
        }
        if (compositeEncoderC.d(descriptor2) || self.revision != null) {
            compositeEncoderC.m(descriptor2, 1, va3.a, self.revision);
        }
        if (compositeEncoderC.d(descriptor2) || self.description != null) {
            compositeEncoderC.m(descriptor2, 2, va3.a, self.description);
        }
        if (compositeEncoderC.d(descriptor2) || self.author != null) {
            compositeEncoderC.m(descriptor2, 3, va3.a, self.author);
        }
        if (compositeEncoderC.d(descriptor2) || self.format != null) {
            compositeEncoderC.m(descriptor2, 4, IntSerializerFactory.INSTANCE, self.format);
        }
        if (compositeEncoderC.d(descriptor2) || self.version != null) {
            compositeEncoderC.m(descriptor2, 5, IntSerializerFactory.INSTANCE, self.version);
        }
        if (compositeEncoderC.d(descriptor2) || self.sourceLanguage != null) {
            compositeEncoderC.m(descriptor2, 6, va3.a, self.sourceLanguage);
        }
        if (compositeEncoderC.d(descriptor2) || self.targetLanguage != null) {
            compositeEncoderC.m(descriptor2, 7, va3.a, self.targetLanguage);
        }
        if (compositeEncoderC.d(descriptor2) || self.frequencyMode != null) {
            compositeEncoderC.m(descriptor2, 8, va3.a, self.frequencyMode);
        }
        // isUpdatable is written through CompositeEncoderImpl.encodeBooleanElement, so any other
        // encoder type reaching this line throws ClassCastException.
        if (compositeEncoderC.d(descriptor2) || self.isUpdatable) {
            ((CompositeEncoderImpl) compositeEncoderC).encodeBooleanElement(descriptor2, 9, self.isUpdatable);
        }
        if (compositeEncoderC.d(descriptor2) || self.indexUrl != null) {
            compositeEncoderC.m(descriptor2, 10, va3.a, self.indexUrl);
        }
        if (compositeEncoderC.d(descriptor2) || self.downloadUrl != null) {
            compositeEncoderC.m(descriptor2, 11, va3.a, self.downloadUrl);
        }
        // Closes the structure opened by beginStructure; it must come after all fields are
        // written.
        compositeEncoderC.a(descriptor2);
    }
}
