/*
 * kotlinx.serialization serializer for WireLine, a record of eleven elements whose serial name and
 * element order are fixed in the static descriptor. childSerializers, deserialize and serialize
 * all address elements by the same index from 0 to 10. Elements 9 and 10 use serializers taken
 * from WireLine's lazy table, and the rest use fixed instances. Decoding accepts elements in any
 * order and passes a bit mask of those seen to the WireLine constructor. Encoding always writes
 * text and bounds, and skips the other elements when they hold their default, unless the format
 * asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;
import kotlin.Lazy;

public final class WireLineSerializer implements GeneratedSerializer {
    public static final WireLineSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        WireLineSerializer serializer = new WireLineSerializer();
        INSTANCE = serializer;
        // The flag passed to addElement is true exactly for the elements serialize may skip at
        // their default; text and bounds pass false and are always written.
        GeneratedDescriptor desc = new GeneratedDescriptor("com.lorvirix.cloud.WireLine", serializer, 11);

        // Index order here defines element numbers 0..10; any reordering must be mirrored in
        // childSerializers, deserialize and serialize.
        desc.addElement("id", true);
        desc.addElement("text", false);
        desc.addElement("bounds", false);
        desc.addElement("text_start", true);
        desc.addElement("orientation", true);
        desc.addElement("conf", true);
        desc.addElement("angle", true);
        desc.addElement("ow", true);
        desc.addElement("oh", true);
        desc.addElement("elements", true);
        desc.addElement("chars", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position equals element index; only positions 9 and 10 force the lazy serializers
        // from WireLine.
        Lazy[] serializers = WireLine.childSerializers;
        Object[] arr = new KSerializer[11];

        arr[0] = IntSerializerFactory.INSTANCE;
        arr[1] = StringValueSerializer.INSTANCE;
        arr[2] = BoxSerializer.INSTANCE;
        arr[3] = IntSerializerFactory.INSTANCE;
        arr[4] = StringValueSerializer.INSTANCE;
        arr[5] = DoubleValueSerializer.INSTANCE;
        arr[6] = DoubleValueSerializer.INSTANCE;
        arr[7] = DoubleValueSerializer.INSTANCE;
        arr[8] = DoubleValueSerializer.INSTANCE;
        arr[9] = serializers[9].getValue();
        arr[10] = serializers[10].getValue();

        return (KSerializer[]) arr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        Lazy[] serializers = WireLine.childSerializers;
        List objIdx10 = null;
        String objIdx1 = null;
        WireBox objIdx2 = null;
        String objIdx4 = null;
        double dIdx5 = 0.0d;
        double dIdx6 = 0.0d;
        double dIdx7 = 0.0d;
        double dIdx8 = 0.0d;
        // Bit i is set when element i is read, e.g. a payload with only id and text gives 1 | 2 =
        // 3. Unread primitives reach the constructor as zero and unread objects as null, and the
        // mask tells them apart from real values.
        int bitMask = 0;
        int i0 = 0;
        int i3 = 0;
        boolean loop = true;
        List objIdx9 = null;

        while (loop) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop through continue.
            int fieldIdx = compositeDecoder.decodeElementIndex(desc);
            switch (fieldIdx) {
                case -1:
                    loop = false;
                    continue;
                case 0:
                    i0 = compositeDecoder.decodeIntElement(desc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    objIdx1 = compositeDecoder.decodeStringElement(desc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    // The earlier value is passed back so a repeated bounds element is decoded
                    // against what was already read.
                    objIdx2 = (WireBox) compositeDecoder.decodeSerializableElement(desc, 2, BoxSerializer.INSTANCE, objIdx2);
                    bitMask |= 4;
                    break;
                case 3:
                    i3 = compositeDecoder.decodeIntElement(desc, 3);
                    bitMask |= 8;
                    break;
                case 4:
                    objIdx4 = compositeDecoder.decodeStringElement(desc, 4);
                    bitMask |= 16;
                    break;
                case 5:
                    dIdx5 = compositeDecoder.decodeDoubleElement(desc, 5);
                    bitMask |= 32;
                    break;
                case 6:
                    dIdx6 = compositeDecoder.decodeDoubleElement(desc, 6);
                    bitMask |= 64;
                    break;
                case 7:
                    dIdx7 = compositeDecoder.decodeDoubleElement(desc, 7);
                    bitMask |= 128;
                    break;
                case 8:
                    dIdx8 = compositeDecoder.decodeDoubleElement(desc, 8);
                    bitMask |= 256;
                    break;
                case 9:
                    objIdx9 = (List) compositeDecoder.decodeSerializableElement(desc, 9, (KSerializer) serializers[9].getValue(), objIdx9);
                    bitMask |= 512;
                    break;
                case 10:
                    objIdx10 = (List) compositeDecoder.decodeSerializableElement(desc, 10, (KSerializer) serializers[10].getValue(), objIdx10);
                    bitMask |= 1024;
                    break;
                default:
                    // Any index outside 0..10 goes to throwUnknownField instead of being skipped.
                    ErrorThrowers.throwUnknownField(fieldIdx);
                    return null;
            }
        }
        // endStructure runs only after the loop has seen -1, so the decoder is closed before the
        // object is built.
        compositeDecoder.endStructure(desc);
        return new WireLine(bitMask,
                i0,
                objIdx1,
                objIdx2,
                i3,
                objIdx4,
                dIdx5,
                dIdx6,
                dIdx7,
                dIdx8,
                objIdx9,
                objIdx10);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WireLine node = (WireLine) value;
        int lineId = node.lineId;
        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        Lazy[] objIdx0 = WireLine.childSerializers;
        // Optional fields holding their default value are only written when the format asks for defaults
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || lineId != 0) {
            compositeEncoder.encodeIntElement(desc, 0, lineId);
        }
        CompositeEncoder streamEncoder = compositeEncoder;
        // text and bounds have no default and are written unconditionally.
        streamEncoder.encodeStringElement(desc, 1, node.text);
        streamEncoder.encodeSerializableElement(desc, 2, BoxSerializer.INSTANCE, node.bounds);
        // Defaults that cause skipping: id and text_start 0, orientation "h", conf -1.0, angle, ow
        // and oh 0.0, and the empty list for elements and chars.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || node.textStart != 0) {
            streamEncoder.encodeIntElement(desc, 3, node.textStart);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || !OnboardingActivity.areEqual(node.orientation, "h")) {
            streamEncoder.encodeStringElement(desc, 4, node.orientation);
        }
        // Double.compare is exact: conf -1.0 is skipped, but NaN or any other value is written,
        // and for angle, ow and oh a -0.0 differs from 0.0 and is written too.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || Double.compare(node.conf, -1.0d) != 0) {
            streamEncoder.encodeDoubleElement(desc, 5, node.conf);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || Double.compare(node.angle, 0.0d) != 0) {
            streamEncoder.encodeDoubleElement(desc, 6, node.angle);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || Double.compare(node.ow, 0.0d) != 0) {
            streamEncoder.encodeDoubleElement(desc, 7, node.ow);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 8) || Double.compare(node.oh, 0.0d) != 0) {
            streamEncoder.encodeDoubleElement(desc, 8, node.oh);
        }
        // A list is skipped only when it equals EmptyList2.INSTANCE by areEqual; any non-empty
        // list is written with the lazy serializer for element 9, and element 10 follows the same
        // rule.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 9) || !OnboardingActivity.areEqual(node.elements, EmptyList2.INSTANCE)) {
            streamEncoder.encodeSerializableElement(desc, 9, (KSerializer) objIdx0[9].getValue(), node.elements);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 10) || !OnboardingActivity.areEqual(node.chars, EmptyList2.INSTANCE)) {
            streamEncoder.encodeSerializableElement(desc, 10, (KSerializer) objIdx0[10].getValue(), node.chars);
        }
        compositeEncoder.endStructure(desc);
    }
}
