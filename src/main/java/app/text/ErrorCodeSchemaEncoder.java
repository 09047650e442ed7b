/*
 * Object encoder with one shared INSTANCE; its static setup gives its single field, errorCode,
 * proto tag 1 with the default tag encoding, and encode rejects a null value before anything else.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class ErrorCodeSchemaEncoder implements ObjectEncoder {
    public static final ErrorCodeSchemaEncoder INSTANCE = new ErrorCodeSchemaEncoder();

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
