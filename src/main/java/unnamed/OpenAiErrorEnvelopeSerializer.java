/*
 * kotlinx.serialization serializer for a one-field error envelope whose only element, "error", is
 * an optional nullable ErrorBody handled by ErrorBodySerializer. The static block creates the
 * singleton and a GeneratedDescriptor with one element flagged optional. serialize, deserialize
 * and getDescriptor share that descriptor. childSerializers lists the element's serializer at
 * index 0.
 */
package unnamed;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class OpenAiErrorEnvelopeSerializer implements GeneratedSerializer {
    public static final OpenAiErrorEnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OpenAiErrorEnvelope envelope = (OpenAiErrorEnvelope) value;
        // A null value fails here, before any structure is opened on the encoder.
        Objects.requireNonNull(envelope);
        ErrorBody errorBody = envelope.error;
        SerialDescriptor descriptor = OpenAiErrorEnvelopeSerializer.descriptor;
        CompositeEncoder enc = encoder.beginStructure(descriptor);
        // the optional field is written only when defaults are encoded or it is set
        if (enc.shouldEncodeElementDefault(descriptor, 0) || (errorBody != null)) {
            enc.encodeNullableSerializableElement(descriptor, 0, ErrorBodySerializer.INSTANCE, errorBody);
        }
        enc.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder _decoder) {
        SerialDescriptor descriptor = OpenAiErrorEnvelopeSerializer.descriptor;
        CompositeDecoder dec = _decoder.beginStructure(descriptor);
        // Bit 0 records whether "error" appeared and is passed to the constructor with the value;
        // example: {} gives seen1 0 and null, while {"error":null} gives seen1 1 and null.
        int seen1 = 0;
        ErrorBody errorBody = null;
        boolean running = true;
        while (running) {
            int index = dec.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                running = false;
                continue;
            } else if (index == 0) {
                errorBody = (ErrorBody) dec.decodeNullableSerializableElement(
                        descriptor, 0,
                              ErrorBodySerializer.INSTANCE,
                              errorBody);
                seen1 = seen1 | 1;
                continue;
            } else {
                // Any index other than 0 and -1 is passed to ErrorThrowers.throwUnknownField.
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        dec.endStructure(descriptor);
        OpenAiErrorEnvelope result = new OpenAiErrorEnvelope(seen1, errorBody);
        return result;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableSerializer = NullableSerializers.nullable(
                ErrorBodySerializer.INSTANCE);
        // Array order follows element indices, so position 0 is the nullable ErrorBody serializer.
        return new KSerializer[] {nullableSerializer};
    }

    static {
        OpenAiErrorEnvelopeSerializer serializer = new OpenAiErrorEnvelopeSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor(
                "com.lorvirix.translation.OpenAiBackend.OpenAiErrorEnvelope",
                serializer, 1);
        // The true flag marks "error" as optional, matching the check in serialize that skips a
        // null value unless defaults are encoded.
        generatedDescriptor.addElement("error", true);
        descriptor = generatedDescriptor;
    }
}
