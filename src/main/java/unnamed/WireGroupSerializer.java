/*
 * Converts WireGroup objects to and from kotlinx.serialization form as a structure of eleven
 * elements, indexed 0 to 10 in the order the static block adds them. childSerializers, deserialize
 * and serialize all rely on that same index order, and the descriptor built once at class load is
 * shared by every call. Decoding records which elements arrived in a bit mask passed to the
 * WireGroup constructor; encoding writes the three non-optional elements always and each optional
 * one only when it differs from its default or the format asks for defaults.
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

import java.util.List;
import kotlin.Lazy;

public final class WireGroupSerializer implements GeneratedSerializer {
    public static final WireGroupSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = WireGroup.serializers;
        // Entries line up with element indices: 3 and 10 wrap their serializer in zz4.a, matching
        // the nullable decode and encode calls used for those elements, and index 9 takes its
        // serializer lazily from WireGroup.serializers.
        return new KSerializer[]{qb1.a, va3.a, WireBoxSerializer.INSTANCE, zz4.a(WireBoxSerializer.INSTANCE), va3.a, va3.a, xk0.a, xk0.a, xk0.a, (KSerializer) serializers[9].getValue(), zz4.a(va3.a)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String decodedAlignment;
        String decodedOrientation;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = WireGroup.serializers;
        // Locals start at null or 0.0, so an absent element reaches the constructor with that
        // value and an unset mask bit.
        String alignment = null;
        WireBox bounds = null;
        WireBox drawBounds = null;
        double angle = 0.0d;
        double originalWidth = 0.0d;
        double originalHeight = 0.0d;
        String orientation = null;
        String text = null;
        Object lines = null;
        String translation = null;
        int id = 0;
        // Bit i is set when element i is read; a payload holding only id, text and bounds yields 1
        // | 2 | 4 = 7, and the mask goes to the WireGroup constructor with the values.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // The library returns -1 at the end of the structure, which stops the loop; elements
            // may arrive in any order, so each case keys on its index.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    text = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    bounds = (WireBox) beginStructure.decodeSerializableElement(serialDescriptor, 2, WireBoxSerializer.INSTANCE, bounds);
                    seenMask |= 4;
                    break;
                case 3:
                    drawBounds = (WireBox) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, WireBoxSerializer.INSTANCE, drawBounds);
                    seenMask |= 8;

                    break;
                case 4:
                    decodedOrientation = beginStructure.decodeStringElement(serialDescriptor, 4);
                    orientation = decodedOrientation;
                    seenMask |= 16;
                    break;
                case 5:
                    decodedAlignment = beginStructure.decodeStringElement(serialDescriptor, 5);
                    alignment = decodedAlignment;
                    seenMask |= 32;
                    break;
                case 6:
                    angle = beginStructure.decodeDoubleElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    originalWidth = beginStructure.decodeDoubleElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    originalHeight = beginStructure.decodeDoubleElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    lines = beginStructure.decodeSerializableElement(serialDescriptor, 9, (KSerializer) serializers[9].getValue(), lines);
                    seenMask |= 512;
                    break;
                case 10:
                    translation = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, va3.a, translation);
                    seenMask |= 1024;
                    break;
                default:
                    // An index outside 0 to 10 goes to xc0.b, and the method returns null if that
                    // call comes back.
                    xc0.b(decodeElementIndex);
                    return null;
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // object is built.
        beginStructure.endStructure(serialDescriptor);
        return new WireGroup(seenMask, id, text, bounds, drawBounds, orientation, alignment, angle, originalWidth, originalHeight, (List) lines, translation);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WireGroup group = (WireGroup) value;

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = WireGroup.serializers;
        CompositeEncoder compositeEncoderImpl = beginStructure;
        // Elements 0 to 2 are written unconditionally, matching their non-optional declarations.
        compositeEncoderImpl.encodeIntElement(serialDescriptor, 0, group.id);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 1, group.text);
        compositeEncoderImpl.encodeSerializableElement(serialDescriptor, 2, WireBoxSerializer.INSTANCE, group.bounds);
        // Each optional element is written when shouldEncodeElementDefault returns true for it or
        // its value differs from the default tested here: null, "h", "left", 0.0, lp0.a or null.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 3) || group.drawBounds != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDescriptor, 3, WireBoxSerializer.INSTANCE, group.drawBounds);
        }
        // A group with orientation "h" and alignment "left", for example, omits both keys unless
        // defaults are requested.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 4) || !tb1.a(group.orientation, "h")) {
            compositeEncoderImpl.encodeStringElement(serialDescriptor, 4, group.orientation);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 5) || !tb1.a(group.alignment, "left")) {
            compositeEncoderImpl.encodeStringElement(serialDescriptor, 5, group.alignment);
        }
        // Double.compare treats -0.0 and NaN as different from 0.0, so those values are written
        // even when defaults are skipped.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 6) || Double.compare(group.angle, 0.0d) != 0) {
            compositeEncoderImpl.encodeDoubleElement(serialDescriptor, 6, group.angle);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 7) || Double.compare(group.originalWidth, 0.0d) != 0) {
            compositeEncoderImpl.encodeDoubleElement(serialDescriptor, 7, group.originalWidth);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 8) || Double.compare(group.originalHeight, 0.0d) != 0) {
            compositeEncoderImpl.encodeDoubleElement(serialDescriptor, 8, group.originalHeight);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 9) || !tb1.a(group.lines, lp0.a)) {
            compositeEncoderImpl.encodeSerializableElement(serialDescriptor, 9, (KSerializer) serializers[9].getValue(), group.lines);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDescriptor, 10) || group.translation != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDescriptor, 10, va3.a, group.translation);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        WireGroupSerializer wireGroupSerializer = new WireGroupSerializer();
        INSTANCE = wireGroupSerializer;
        // The serial name and the addElement order define the structure; the boolean marks
        // elements 3 to 10 as optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.WireGroup", wireGroupSerializer, 11);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("text", false);
        generatedDescriptor.addElement("bounds", false);
        // The serial names draw_bounds, ow and oh differ from the field names drawBounds,
        // originalWidth and originalHeight; encoded keys use these spellings.
        generatedDescriptor.addElement("draw_bounds", true);
        generatedDescriptor.addElement("orientation", true);
        generatedDescriptor.addElement("alignment", true);
        generatedDescriptor.addElement("angle", true);
        generatedDescriptor.addElement("ow", true);
        generatedDescriptor.addElement("oh", true);
        generatedDescriptor.addElement("lines", true);
        generatedDescriptor.addElement("translation", true);
        // Reordering these calls would shift every index used by the methods above.
        descriptor = generatedDescriptor;
    }
}
