/*
 * Object encoder with one shared INSTANCE whose static setup gives options proto tag 1 and
 * errorCode tag 2, both with the default encoding; encode checks the value for null.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class OptionsErrorCodeEncoder implements ObjectEncoder {
    public static final OptionsErrorCodeEncoder INSTANCE = new OptionsErrorCodeEncoder();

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
