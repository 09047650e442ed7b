/*
 * Object encoder with one shared INSTANCE whose static setup gives four fields proto tags:
 * durationMs, detectorOptions, eventType and errorCode. encode checks the value for null first.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class DetectorDurationEncoder implements ObjectEncoder {
    public static final DetectorDurationEncoder INSTANCE = new DetectorDurationEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("durationMs");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // The innermost call runs first, so tag 1 is applied before 2, 3 and 4, all with the
        // default encoding.
        ProtoFields.tag(4, encoding,
                ProtoFields.tagThen(3, encoding,
                ProtoFields.tagThen(2, encoding, ProtoFields.tagThen(1, encoding, builder, "detectorOptions"), "eventType"),
                "errorCode"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
