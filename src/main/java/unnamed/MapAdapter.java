package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Struct serializer for WireChar: element 0 is ch, 1 bounds and 2 offset, all required.
 */
public final class MapAdapter implements GeneratedSerializer {
    public static final MapAdapter INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MapAdapter serializer = new MapAdapter();
        INSTANCE = serializer;
        GeneratedDescriptor desc = new GeneratedDescriptor("com.lorvirix.cloud.WireChar", serializer, 3);
        desc.addElement("ch", false);
        desc.addElement("bounds", false);
        desc.addElement("offset", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringValueSerializer.INSTANCE, BoxSerializer.INSTANCE, IntSerializerFactory.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        String ch = null;
        WireBox bounds = null;
        int offset = 0;
        // Bit n is set once element n is decoded; WireChar rejects a mask without all three.
        int bitMask = 0;
        boolean loop = true;
        while (loop) {
            int fieldIdx = compositeDecoder.decodeElementIndex(desc);
            switch (fieldIdx) {
                case -1:
                    loop = false;
                    continue;
                case 0:
                    ch = compositeDecoder.decodeStringElement(desc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    bounds = (WireBox) compositeDecoder.decodeSerializableElement(desc, 1, BoxSerializer.INSTANCE, bounds);
                    bitMask |= 2;
                    break;
                case 2:
                    offset = compositeDecoder.decodeIntElement(desc, 2);
                    bitMask |= 4;
                    break;
                default:
                    ErrorThrowers.throwUnknownField(fieldIdx);
                    return null;
            }
        }
        compositeDecoder.endStructure(desc);
        return new WireChar(bitMask, ch, bounds, offset);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WireChar node = (WireChar) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        compositeEncoder.encodeStringElement(desc, 0, node.ch);
        compositeEncoder.encodeSerializableElement(desc, 1, BoxSerializer.INSTANCE, node.bounds);
        compositeEncoder.encodeIntElement(desc, 2, node.offset);
        compositeEncoder.endStructure(desc);
    }
}
