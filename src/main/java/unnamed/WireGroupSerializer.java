package unnamed;

import java.util.List;

public final class WireGroupSerializer implements z11 {
    public static final WireGroupSerializer INSTANCE;
    private static final p23 descriptor;

    /**
     * Order must match the descriptor's eleven elements; entries 3 and 10 are nullable through
     * zz4.a.
     */
    @Override
    public final kg1[] childSerializers() {
        uj1[] serializers = WireGroup.serializers;
        return new kg1[]{qb1.a, va3.a, WireBoxSerializer.INSTANCE, zz4.a(WireBoxSerializer.INSTANCE), va3.a, va3.a, xk0.a, xk0.a, xk0.a, (kg1) serializers[9].getValue(), zz4.a(va3.a)};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        String decodedAlignment;
        String decodedOrientation;
        p23 serialDescriptor = descriptor;
        k60 beginStructure = decoder.b(serialDescriptor);
        uj1[] serializers = WireGroup.serializers;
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
        // Bit n is set when element n was read; reading only id, text and bounds gives 1|2|4 = 7.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.j(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 ends the element stream.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.w(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    text = beginStructure.o(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    bounds = (WireBox) beginStructure.v(serialDescriptor, 2, WireBoxSerializer.INSTANCE, bounds);
                    seenMask |= 4;
                    break;
                case 3:
                    drawBounds = (WireBox) beginStructure.i(serialDescriptor, 3, WireBoxSerializer.INSTANCE, drawBounds);
                    seenMask |= 8;

                    break;
                case 4:
                    decodedOrientation = beginStructure.o(serialDescriptor, 4);
                    orientation = decodedOrientation;
                    seenMask |= 16;
                    break;
                case 5:
                    decodedAlignment = beginStructure.o(serialDescriptor, 5);
                    alignment = decodedAlignment;
                    seenMask |= 32;
                    break;
                case 6:
                    angle = beginStructure.t(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    originalWidth = beginStructure.t(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    originalHeight = beginStructure.t(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    lines = beginStructure.v(serialDescriptor, 9, (kg1) serializers[9].getValue(), lines);
                    seenMask |= 512;
                    break;
                case 10:
                    translation = (String) beginStructure.i(serialDescriptor, 10, va3.a, translation);
                    seenMask |= 1024;
                    break;
                default:
                    // An index outside 0..10 is handed to xc0.b, and null is returned.
                    xc0.b(decodeElementIndex);
                    return null;
            }
        }
        // Ends the structure only after every element has been read.
        beginStructure.a(serialDescriptor);
        // Elements that never arrived reach the constructor as null or 0.0 alongside the mask.
        return new WireGroup(seenMask, id, text, bounds, drawBounds, orientation, alignment, angle, originalWidth, originalHeight, (List) lines, translation);
    }

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(rp0 encoder, Object value) {
        WireGroup group = (WireGroup) value;

        p23 serialDescriptor = descriptor;
        l60 beginStructure = encoder.b(serialDescriptor);
        uj1[] serializers = WireGroup.serializers;
        pa3 compositeEncoderImpl = (pa3) beginStructure;
        compositeEncoderImpl.v(0, group.id, serialDescriptor);
        compositeEncoderImpl.y(serialDescriptor, 1, group.text);
        compositeEncoderImpl.x(serialDescriptor, 2, WireBoxSerializer.INSTANCE, group.bounds);
        // Optional elements are written when d(...) is true or the value differs from its default:
        // null, "h", "left", 0.0, lp0.a.
        if (compositeEncoderImpl.d(serialDescriptor) || group.drawBounds != null) {
            compositeEncoderImpl.m(serialDescriptor, 3, WireBoxSerializer.INSTANCE, group.drawBounds);
        }
        if (compositeEncoderImpl.d(serialDescriptor) || !tb1.a(group.orientation, "h")) {
            compositeEncoderImpl.y(serialDescriptor, 4, group.orientation);
        }
        if (compositeEncoderImpl.d(serialDescriptor) || !tb1.a(group.alignment, "left")) {
            compositeEncoderImpl.y(serialDescriptor, 5, group.alignment);
        }
        // Double.compare treats -0.0 as different from 0.0, so an angle of -0.0 is written.
        if (compositeEncoderImpl.d(serialDescriptor) || Double.compare(group.angle, 0.0d) != 0) {
            compositeEncoderImpl.s(serialDescriptor, 6, group.angle);
        }
        if (compositeEncoderImpl.d(serialDescriptor) || Double.compare(group.originalWidth, 0.0d) != 0) {
            compositeEncoderImpl.s(serialDescriptor, 7, group.originalWidth);
        }
        if (compositeEncoderImpl.d(serialDescriptor) || Double.compare(group.originalHeight, 0.0d) != 0) {
            compositeEncoderImpl.s(serialDescriptor, 8, group.originalHeight);
        }
        if (compositeEncoderImpl.d(serialDescriptor) || !tb1.a(group.lines, lp0.a)) {
            compositeEncoderImpl.x(serialDescriptor, 9, (kg1) serializers[9].getValue(), group.lines);
        }
        if (compositeEncoderImpl.d(serialDescriptor) || group.translation != null) {
            compositeEncoderImpl.m(serialDescriptor, 10, va3.a, group.translation);
        }
        beginStructure.a(serialDescriptor);
    }

    static {
        WireGroupSerializer wireGroupSerializer = new WireGroupSerializer();
        INSTANCE = wireGroupSerializer;
        // Eleven elements; only id, text and bounds are flagged required, and the serial names
        // "ow" and "oh" hold originalWidth and originalHeight.
        yh2 generatedDescriptor = new yh2("com.lorvirix.cloud.WireGroup", wireGroupSerializer, 11);
        generatedDescriptor.l("id", false);
        generatedDescriptor.l("text", false);
        generatedDescriptor.l("bounds", false);
        generatedDescriptor.l("draw_bounds", true);
        generatedDescriptor.l("orientation", true);
        generatedDescriptor.l("alignment", true);
        generatedDescriptor.l("angle", true);
        generatedDescriptor.l("ow", true);
        generatedDescriptor.l("oh", true);
        generatedDescriptor.l("lines", true);
        generatedDescriptor.l("translation", true);
        descriptor = generatedDescriptor;
    }
}
