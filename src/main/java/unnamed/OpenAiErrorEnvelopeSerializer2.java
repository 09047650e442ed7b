/*
 * Kotlinx serializer for an error body with two nullable strings, code at index 0 and message at
 * index 1. The descriptor built at class initialization is shared by deserialize and serialize.
 * Reading collects whichever elements appear and records them in a bit mask passed to the
 * constructor. Writing skips a null element unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class OpenAiErrorEnvelopeSerializer2 implements GeneratedSerializer {
    public static final OpenAiErrorEnvelopeSerializer2 INSTANCE = new OpenAiErrorEnvelopeSerializer2();
    private static final SerialDescriptor descriptor;

    static {
        // The element count passed in, 2, must match the two addElement calls and the indices used
        // below.
        GeneratedDescriptor generated = new GeneratedDescriptor("com.lorvirix.translation.OpenAiBackend.OpenAiErrorEnvelope.OpenAiErrorBody", INSTANCE, 2);
        // Both elements are added with the flag true, as optional, so input may leave either one
        // out.
        generated.addElement("code", true);
        generated.addElement("message", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the element indices: code first, then message.
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = OpenAiErrorEnvelopeSerializer2.descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int mask = 0;
        Object code = null;
        Object message = null;

        int reading;
        // Reads until decodeElementIndex returns -1, the end marker. Elements may come in any
        // order, and a repeated element overwrites the earlier value.
        for (reading = 1; reading != 0; ) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to throwUnknownField; the return after
                        // it is reached only if that call returns.
                        ErrorThrowers.throwUnknownField(index);
                        return null;
                    }

                    // The previous value is passed back so the decoder may merge with or replace
                    // it.
                    message = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
                    // Bit 2 marks message as read, bit 1 marks code. Example: input with only a
                    // message gives mask 2 and a null code.
                    mask |= 2;
                } else {
                    code = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, code);
                    mask |= 1;
                }
            } else {
                reading = 0;
            }
        }

        composite.endStructure(desc);
        return new OpenAiErrorBody(mask, (String) code, (String) message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder value, Object obj) {
        OpenAiErrorBody f = (OpenAiErrorBody) obj;
        // Throws NullPointerException on a null body.
        f.getClass();

        String message = f.message;
        String code = f.code;
        SerialDescriptor descriptor = OpenAiErrorEnvelopeSerializer2.descriptor;
        CompositeEncoder composite = value.beginStructure(descriptor);
        // Example: with code null, message "x", and an encoder that does not force defaults, only
        // message is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || code != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || message != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
        }

        composite.endStructure(descriptor);
    }
}
