/*
 * Provides a shared ObjectEncoder singleton whose static block starts from a descriptor named
 * durationMs and chains detectorOptions, eventType and errorCode through calls numbered 1 to 3
 * with the DEFAULT encoding, closing with a call numbered 4.
 */
package app.vision;

import androidx.lifecycle.w_2;
import r2.FieldName;
import w3.FieldDescriptor;
import w3.ObjectEncoder;
import w3.ValueEncoderContext;

public final class DetectorOptionsEncoder implements ObjectEncoder {

    public static final DetectorOptionsEncoder INSTANCE;

    static {
        DetectorOptionsEncoder detectorOptionsEncoder = new DetectorOptionsEncoder();
        INSTANCE = detectorOptionsEncoder;
        FieldName first = FieldDescriptor.named("durationMs");
        Encoding encoding = Encoding.DEFAULT;
        FieldName second = w_2.l(1, encoding, first, "detectorOptions");
        FieldName third = w_2.l(2, encoding, second, "eventType");
        FieldName fourth = w_2.l(3, encoding, third, "errorCode");
        w_2.r(4, encoding, fourth);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        w_2.A(obj);
        // obj2 of any other non-null type makes this cast throw ClassCastException.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
