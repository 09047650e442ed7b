/*
 * Object encoder with one shared INSTANCE; its static setup tags options as 1 and errorCode as 2
 * with the default encoding, and encode checks the value for null.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class OptionsEncoder implements ObjectEncoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("options");
        TagEncoding encoding = TagEncoding.DEFAULT;
        ProtoFields.tag(2, encoding, ProtoFields.tagThen(1, encoding, builder, "errorCode"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
