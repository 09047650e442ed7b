/*
 * Object encoder for an inference log event, with one shared INSTANCE; its static setup gives the
 * event's fields proto tags, and encode checks the value for null first.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class CommonLogEventEncoder implements ObjectEncoder {
    public static final CommonLogEventEncoder INSTANCE = new CommonLogEventEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("inferenceCommonLogEvent");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // Nested calls run innermost first, so tags 1, 2 and 3 are applied in ascending order,
        // each with the field name passed beside it.
        ProtoFields.tag(3, encoding,
                ProtoFields.tagThen(2, encoding, ProtoFields.tagThen(1, encoding, builder, "imageInfo"), "recognizerOptions"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
