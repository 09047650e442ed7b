/*
 * Reads and writes an OnlineTtsChoice as a two-field structure, id then name, both strings. The
 * descriptor is built once at class load and used by both directions, and its element indexes 0
 * and 1 are the ones decodeElementIndex returns and encodeStringElement is given. Deserializing
 * records which fields arrived in a bit mask handed to the OnlineTtsChoice constructor;
 * serializing always writes the id and may drop the name.
 */
package unnamed;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class OnlineTtsChoiceSerializer implements GeneratedSerializer {
    public static final OnlineTtsChoiceSerializer INSTANCE = new OnlineTtsChoiceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.lorvirix.audio.online.OnlineTtsChoice", INSTANCE, 2);
        // false marks id as required; name is optional.
        $serialDesc.addElement("id", false);
        $serialDesc.addElement("name", true);
        descriptor = $serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both slots share the one string serializer, in the order id, name.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = OnlineTtsChoiceSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean load = true;
        // Bit 0 is set when id arrives and bit 1 when name arrives; a stream carrying only id
        // yields 1, both fields 3.
        int seen1 = 0;
        String id = null;
        String name = null;
        while (load) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 marks the end of the structure
                case -1:
                    load = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    seen1 |= 1;
                    break;
                case 1:
                    name = composite.decodeStringElement(desc, 1);
                    seen1 |= 2;
                    break;
                default:
                    // Any index other than -1, 0 or 1 goes to throwUnknownField; the null after it
                    // is only there to end the method.
                    ErrorThrowers.throwUnknownField(index);
                    return null;
            }
        }
        // Close the structure only after the -1 marker, so the decoder sees the whole object
        // consumed.
        composite.endStructure(desc);
        return new OnlineTtsChoice(seen1, id, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OnlineTtsChoice choice = (OnlineTtsChoice) value;
        SerialDescriptor desc = OnlineTtsChoiceSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String id = choice.id;
        String name = choice.name;
        CompositeEncoder elementEncoder = composite;
        // Always written, since id has no default.
        elementEncoder.encodeStringElement(desc, 0, id);
        // The name is only written when it differs from the id or defaults are encoded
        if (elementEncoder.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(name, id)) {
            elementEncoder.encodeStringElement(desc, 1, name);
        }
        composite.endStructure(desc);
    }
}
