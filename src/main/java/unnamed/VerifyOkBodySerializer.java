/*
 * kotlinx.serialization serializer for VerifyOkBody. The body has six elements: key and entitled
 * are required, and four optional string fields may be null. deserialize reads elements in any
 * order and records each one in a bitmask. The VerifyOkBody constructor receives that mask
 * together with the values. serialize writes the two required fields every time, and each optional
 * field only when it is set or when the encoder asks for defaults.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class VerifyOkBodySerializer implements z11 {
    public static final VerifyOkBodySerializer INSTANCE = new VerifyOkBodySerializer();
    private static final p23 descriptor;

    static {
        // The element count 6 has to match the l calls below; the element index each one gets is
        // the index used in deserialize, serialize and childSerializers.
        yh2 pluginGeneratedSerialDescriptor = new yh2("com.lorvirix.cloud.VerifyOkBody", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.l("key", false);
        pluginGeneratedSerialDescriptor.l("entitled", false);
        // The true flag marks this element and the three after it as optional, so they may be
        // absent from the input.
        pluginGeneratedSerialDescriptor.l("source", true);
        pluginGeneratedSerialDescriptor.l("entitled_until", true);
        pluginGeneratedSerialDescriptor.l("last_source", true);
        pluginGeneratedSerialDescriptor.l("ended_at", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Serializers in element order: string for key, wl.a for entitled, and zz4.a wrapping the
     * string serializer for each of the four fields that may be null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        va3 stringSerializer = va3.a;
        KSerializer sourceSerializer = zz4.a(stringSerializer);
        KSerializer entitledUntilSerializer = zz4.a(stringSerializer);
        KSerializer lastSourceSerializer = zz4.a(stringSerializer);
        KSerializer endedAtSerializer = zz4.a(stringSerializer);
        return new KSerializer[]{stringSerializer, wl.a, sourceSerializer, entitledUntilSerializer, lastSourceSerializer, endedAtSerializer};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        p23 serialDescriptor = descriptor;
        // decoder.b opens the structure, and composite.a closes it after the loop.
        k60 composite = decoder.b(serialDescriptor);
        boolean reading = true;
        int seenMask = 0;
        boolean entitled = false;
        String key = null;
        String source = null;
        String entitledUntil = null;
        String lastSource = null;
        String endedAt = null;
        while (reading) {
            // j gives the index of the next element present; -1 ends the loop, so fields absent
            // from the input keep their null or false starting values.
            int index = composite.j(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    key = composite.o(serialDescriptor, 0);
                    // Each element sets its own bit, 1 through 32; for example, input with only
                    // key and entitled leaves seenMask at 3.
                    seenMask |= 1;
                    continue;
                case 1:
                    entitled = composite.r(serialDescriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    // The current value is passed in so that a repeated element is decoded with
                    // the previous value available.
                    source = (String) composite.i(serialDescriptor, 2, va3.a, source);
                    seenMask |= 4;
                    continue;
                case 3:
                    entitledUntil = (String) composite.i(serialDescriptor, 3, va3.a, entitledUntil);
                    seenMask |= 8;
                    continue;
                case 4:
                    lastSource = (String) composite.i(serialDescriptor, 4, va3.a, lastSource);
                    seenMask |= 16;
                    continue;
                case 5:
                    endedAt = (String) composite.i(serialDescriptor, 5, va3.a, endedAt);
                    seenMask |= 32;
                    continue;
                // An index outside 0 to 5 goes to DecodeErrors.unknownField instead of being
                // skipped.
                default:
                    DecodeErrors.unknownField(index);
                    return null;
            }
        }
        composite.a(serialDescriptor);
        // The mask is handed to the constructor, which is where the presence of the required
        // fields is checked.
        return new VerifyOkBody(seenMask, key, entitled, source, entitledUntil, lastSource, endedAt);
    }

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(rp0 encoder, Object value) {
        VerifyOkBody body = (VerifyOkBody) value;
        p23 serialDescriptor = descriptor;
        // encoder.b opens the structure, and composite.a closes it after the last field is
        // written.
        l60 composite = encoder.b(serialDescriptor);
        String key = body.key;
        String endedAt = body.endedAt;
        String lastSource = body.lastSource;
        String entitledUntil = body.entitledUntil;
        String source = body.source;
        pa3 output = (pa3) composite;
        // key and entitled are written unconditionally because both are required when read back.
        output.y(serialDescriptor, 0, key);
        output.r(serialDescriptor, 1, body.entitled);
        // Optional fields are written when set or when the encoder asks for defaults.
        if (output.d(serialDescriptor) || source != null) {
            output.m(serialDescriptor, 2, va3.a, source);
        }
        if (output.d(serialDescriptor) || entitledUntil != null) {
            output.m(serialDescriptor, 3, va3.a, entitledUntil);
        }
        if (output.d(serialDescriptor) || lastSource != null) {
            output.m(serialDescriptor, 4, va3.a, lastSource);
        }
        if (output.d(serialDescriptor) || endedAt != null) {
            output.m(serialDescriptor, 5, va3.a, endedAt);
        }
        composite.a(serialDescriptor);
    }
}
