/*
 * Provides a shared ObjectEncoder singleton whose static block starts from a descriptor named mode
 * and chains landmark, classification, prominentFaceOnly, tracking and minFaceSize through
 * successive calls numbered 1 to 5 with the DEFAULT encoding, closing with a call numbered 6.
 */
package app.vision;

import androidx.lifecycle.w_2;
import r2.FieldName;
import w3.FieldDescriptor;
import w3.ObjectEncoder;
import w3.ValueEncoderContext;

public final class DetectorModeEncoder implements ObjectEncoder {

    public static final DetectorModeEncoder INSTANCE;

    static {
        DetectorModeEncoder detectorModeEncoder = new DetectorModeEncoder();
        INSTANCE = detectorModeEncoder;
        FieldName first = FieldDescriptor.named("mode");
        Encoding encoding = Encoding.DEFAULT;
        FieldName second = w_2.l(1, encoding, first, "landmark");
        FieldName third = w_2.l(2, encoding, second, "classification");
        FieldName fourth = w_2.l(3, encoding, third, "prominentFaceOnly");
        FieldName fifth = w_2.l(4, encoding, fourth, "tracking");
        FieldName sixth = w_2.l(5, encoding, fifth, "minFaceSize");
        w_2.r(6, encoding, sixth);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        w_2.A(obj);
        // obj2 of any other non-null type makes this cast throw ClassCastException.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
