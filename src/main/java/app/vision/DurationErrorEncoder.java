/*
 * Provides a shared ObjectEncoder singleton whose static block starts from a descriptor named
 * errorCode, chains durationMs through a call numbered 1 with the DEFAULT encoding, and closes
 * with a call numbered 2.
 */
package app.vision;

import androidx.lifecycle.w_2;
import r2.FieldName;
import w3.FieldDescriptor;
import w3.ObjectEncoder;
import w3.ValueEncoderContext;

public final class DurationErrorEncoder implements ObjectEncoder {

    public static final DurationErrorEncoder INSTANCE;

    static {
        DurationErrorEncoder durationErrorEncoder = new DurationErrorEncoder();
        INSTANCE = durationErrorEncoder;
        FieldName first = FieldDescriptor.named("errorCode");
        Encoding encoding = Encoding.DEFAULT;
        FieldName second = w_2.l(1, encoding, first, "durationMs");
        w_2.r(2, encoding, second);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        w_2.A(obj);
        // obj2 of another non-null type makes this cast throw.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
