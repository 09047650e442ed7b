/*
 * Provides a shared ObjectEncoder singleton whose static block passes a descriptor named format
 * with the number 1 and the DEFAULT encoding; encode casts its second argument to
 * ValueEncoderContext.
 */
package app.vision;

import androidx.lifecycle.w_2;
import w3.FieldDescriptor;
import w3.ObjectEncoder;
import w3.ValueEncoderContext;

public final class FormatEncoder implements ObjectEncoder {

    public static final FormatEncoder INSTANCE;

    static {
        FormatEncoder formatEncoder = new FormatEncoder();
        INSTANCE = formatEncoder;
        w_2.r(1, Encoding.DEFAULT, FieldDescriptor.named("format"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        w_2.A(obj);
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
