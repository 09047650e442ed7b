/*
 * Serializes a WireEngineConfig as five nullable string elements named ocr, head, det_arm,
 * translator and service. deserialize reads elements in whatever order the decoder reports them
 * and records each index it sees as a bit in a mask, which is passed to the WireEngineConfig
 * constructor. serialize writes an element when its field is non-null, or always when
 * output.d(desc) returns true.
 */
package unnamed;

public final class WireEngineSerializer implements z11 {
    public static final WireEngineSerializer INSTANCE = new WireEngineSerializer();
    private static final p23 descriptor;

    static {
        // The count 5 matches the five elements added below. Their order fixes the indices 0 to 4
        // that deserialize and serialize use.
        yh2 builder = new yh2("com.lorvirix.cloud.WireEngine", INSTANCE, 5);
        builder.l("ocr", true);
        builder.l("head", true);
        builder.l("det_arm", true);
        builder.l("translator", true);
        builder.l("service", true);
        descriptor = builder;
    }

    @Override
    public final kg1[] childSerializers() {
        va3 stringSerializer = va3.a;
        // All five elements share the va3.a serializer, each wrapped by zz4.a, listed in index
        // order.
        return new kg1[]{zz4.a(stringSerializer), zz4.a(stringSerializer), zz4.a(stringSerializer), zz4.a(stringSerializer), zz4.a(stringSerializer)};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        boolean reading = true;
        // Bit n is set when element n is read. For example, reading only ocr and service gives 1 |
        // 16 = 17.
        int mask = 0;
        p23 desc = descriptor;
        k60 input = decoder.b(desc);
        String ocr = null;
        String head = null;
        String detArm = null;
        String translator = null;
        String service = null;
        while(reading) {
            // A return of -1 ends the loop. Any index other than 0 to 4 goes to
            // VideoViewModel.assertElementAt, and deserialize then returns null.
            int index = input.j(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    mask |= 1;
                    ocr = (String)input.i(desc, 0, va3.a, ocr);
                    break;
                }
                case 1: {
                    mask |= 2;
                    head = (String)input.i(desc, 1, va3.a, head);
                    break;
                }
                case 2: {
                    mask |= 4;
                    detArm = (String)input.i(desc, 2, va3.a, detArm);
                    break;
                }
                case 3: {
                    mask |= 8;
                    translator = (String)input.i(desc, 3, va3.a, translator);
                    break;
                }
                case 4: {
                    mask |= 16;
                    service = (String)input.i(desc, 4, va3.a, service);
                    break;
                }
                default: {
                    VideoViewModel.assertElementAt(index);
                    return null;
                }
            }
        }
        // input.a(desc) runs once the loop has finished and before the config is built.
        input.a(desc);
        return new WireEngineConfig(mask, ocr, head, detArm, translator, service);
    }

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(rp0 encoder, Object value) {
        WireEngineConfig config = (WireEngineConfig)value;
        config.getClass();
        p23 desc = WireEngineSerializer.descriptor;
        l60 output = encoder.b(desc);
        // A null field is skipped unless output.d(desc) returns true, in which case it is written
        // even when null. The same rule applies to the four fields that follow.
        if(output.d(desc) || config.ocr != null) {
            output.m(desc, 0, va3.a, config.ocr);
        }
        if(output.d(desc) || config.head != null) {
            output.m(desc, 1, va3.a, config.head);
        }
        if(output.d(desc) || config.detArm != null) {
            output.m(desc, 2, va3.a, config.detArm);
        }
        if(output.d(desc) || config.translator != null) {
            output.m(desc, 3, va3.a, config.translator);
        }
        if(output.d(desc) || config.service != null) {
            output.m(desc, 4, va3.a, config.service);
        }
        output.a(desc);
    }
}
