/*
 * Object encoder with one shared INSTANCE; its static setup gives the single format field proto
 * tag 1 with the default encoding, and encode checks the value for null.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();

    // Builds the tagged field descriptor.
    static {
        FieldBuilder builder = FieldDescriptor.of("format");
        ProtoFields.tag(1, TagEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
