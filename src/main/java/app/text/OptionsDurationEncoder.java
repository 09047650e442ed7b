/*
 * Object encoder with one shared INSTANCE whose static setup gives proto tags to options,
 * errorCode and durationMs; encode checks for null first.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class OptionsDurationEncoder implements ObjectEncoder {
    public static final OptionsDurationEncoder INSTANCE = new OptionsDurationEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("options");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // Innermost first, so options gets 1, errorCode 2 and durationMs 3, all with the default
        // encoding.
        ProtoFields.tag(3, encoding,
                ProtoFields.tagThen(2, encoding, ProtoFields.tagThen(1, encoding, builder, "errorCode"), "durationMs"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
