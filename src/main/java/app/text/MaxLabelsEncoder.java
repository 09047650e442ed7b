/*
 * Object encoder with one shared INSTANCE whose static setup gives proto tags to maxLabels,
 * confidenceThreshold and customLocalModelOptions; encode checks for null first.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class MaxLabelsEncoder implements ObjectEncoder {
    public static final MaxLabelsEncoder INSTANCE = new MaxLabelsEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("maxLabels");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // Evaluated inside out, so tags 1, 2 and 3 are applied in order, each with the default
        // encoding.
        ProtoFields.tag(3, encoding,
                ProtoFields.tagThen(2, encoding, ProtoFields.tagThen(1, encoding, builder, "confidenceThreshold"),
                "customLocalModelOptions"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
