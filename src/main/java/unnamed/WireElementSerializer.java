package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Struct serializer for WireElement: element 0 is text and 1 bounds, both required.
 */
public final class WireElementSerializer implements GeneratedSerializer {
    public static final WireElementSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        WireElementSerializer serializer = new WireElementSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor desc = new GeneratedDescriptor("com.lorvirix.cloud.WireElement", serializer, 2);
        desc.addElement("text", false);
        desc.addElement("bounds", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringValueSerializer.INSTANCE, BoxSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        String text = null;
        WireBox bounds = null;
        int bitMask = 0;
        boolean loop = true;
        while (loop) {
            int fieldIdx = compositeDecoder.decodeElementIndex(desc);
            switch (fieldIdx) {
                case -1:
                    loop = false;
                    continue;
                case 0:
                    text = compositeDecoder.decodeStringElement(desc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    bounds = (WireBox) compositeDecoder.decodeSerializableElement(desc, 1, BoxSerializer.INSTANCE, bounds);
                    bitMask |= 2;
                    break;
                default:
                    ErrorThrowers.throwUnknownField(fieldIdx);
                    return null;
            }
        }
        compositeDecoder.endStructure(desc);
        return new WireElement(bitMask, text, bounds);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WireElement node = (WireElement) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        compositeEncoder.encodeStringElement(desc, 0, node.text);
        compositeEncoder.encodeSerializableElement(desc, 1, BoxSerializer.INSTANCE, node.bounds);
        compositeEncoder.endStructure(desc);
    }
}
