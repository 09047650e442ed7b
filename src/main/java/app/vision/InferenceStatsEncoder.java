/*
 * Provides a shared ObjectEncoder singleton whose static block starts from a descriptor named
 * logEventKey and chains eventCount and inferenceDurationStats through calls numbered 1 and 2 with
 * the DEFAULT encoding, closing with a call numbered 3.
 */
package app.vision;

import androidx.lifecycle.w_2;
import r2.FieldName;
import w3.FieldDescriptor;
import w3.ObjectEncoder;
import w3.ValueEncoderContext;

public final class InferenceStatsEncoder implements ObjectEncoder {

    public static final InferenceStatsEncoder INSTANCE;

    static {
        InferenceStatsEncoder inferenceStatsEncoder = new InferenceStatsEncoder();
        INSTANCE = inferenceStatsEncoder;
        FieldName first = FieldDescriptor.named("logEventKey");
        Encoding encoding = Encoding.DEFAULT;
        FieldName second = w_2.l(1, encoding, first, "eventCount");
        FieldName third = w_2.l(2, encoding, second, "inferenceDurationStats");
        w_2.r(3, encoding, third);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        w_2.A(obj);
        // obj2 of any other non-null type makes this cast throw ClassCastException.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
