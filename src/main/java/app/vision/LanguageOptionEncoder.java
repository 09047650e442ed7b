/*
 * Provides a shared ObjectEncoder singleton whose static block starts from a descriptor named
 * languageOption and chains isUsingLegacyApi and sdkVersion through calls numbered 3 and 4,
 * closing with 5, so no call here uses 1 or 2.
 */
package app.vision;

import androidx.lifecycle.w_2;
import r2.FieldName;
import w3.FieldDescriptor;
import w3.ObjectEncoder;
import w3.ValueEncoderContext;

public final class LanguageOptionEncoder implements ObjectEncoder {

    public static final LanguageOptionEncoder INSTANCE;

    static {
        LanguageOptionEncoder languageOptionEncoder = new LanguageOptionEncoder();
        INSTANCE = languageOptionEncoder;
        FieldName first = FieldDescriptor.named("languageOption");
        Encoding encoding = Encoding.DEFAULT;
        FieldName second = w_2.l(3, encoding, first, "isUsingLegacyApi");
        FieldName third = w_2.l(4, encoding, second, "sdkVersion");
        w_2.r(5, encoding, third);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        w_2.A(obj);
        // obj2 of any other non-null type makes this cast throw ClassCastException.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
