/*
 * kotlinx.serialization serializer for VerifyRequestBody, which has three string fields: email,
 * code and label. The descriptor and the single instance are created once in the static
 * initializer and shared by encoding and decoding.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VerifyRequestBodySerializer implements GeneratedSerializer {

    public static final VerifyRequestBodySerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        VerifyRequestBodySerializer verifyRequestBodySerializer = new VerifyRequestBodySerializer();
        INSTANCE = verifyRequestBodySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.VerifyRequestBody", verifyRequestBodySerializer, 3);
        // Element indices follow the order added, 0 to 2, and false marks each element as not
        // optional.
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // seenMask sets bit 1 for email, 2 for code and 4 for label. All three present gives 7 and
        // a missing label gives 3, and the mask is passed to the VerifyRequestBody constructor.
        int seenMask = 0;
        String email = null;
        String code = null;
        String label = null;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop, so fields may arrive in any
            // order.
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex == 0) {
                email = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (elementIndex == 1) {
                code = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                if (elementIndex != 2) {
                    // An index outside 0 to 2 is reported as an unknown field.
                    SerializationErrors.throwUnknownField(elementIndex);
                    return null;
                }
                label = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        // endStructure must follow the loop to close the structure begun above.
        compositeDecoder.endStructure(serialDescriptor);
        return new VerifyRequestBody(seenMask, email, code, label);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        VerifyRequestBody body = (VerifyRequestBody) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String email = body.email;
        CompositeEncoder elementEncoder = compositeEncoder;
        // All three fields are always written, in index order.
        elementEncoder.encodeStringElement(serialDescriptor, 0, email);
        elementEncoder.encodeStringElement(serialDescriptor, 1, body.code);
        elementEncoder.encodeStringElement(serialDescriptor, 2, body.label);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
