/*
 * Object encoder with one shared INSTANCE for a value with one field, errorCode, which its static
 * setup gives proto tag 1 with the default encoding; encode checks the value for null.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    // Builds the tagged field descriptor.
    static {
        FieldBuilder builder = FieldDescriptor.of("errorCode");
        ProtoFields.tag(1, TagEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
