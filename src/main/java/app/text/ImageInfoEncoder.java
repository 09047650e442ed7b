/*
 * Object encoder with one shared INSTANCE whose static setup tags four fields, errorCode,
 * imageInfo, isColdCall and detectorOptions, with proto numbers 1 to 4; encode checks the value
 * for null.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("errorCode");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // The innermost call runs first, so the tags are applied in ascending order with the
        // default encoding.
        ProtoFields.tag(4, encoding,
                ProtoFields.tagThen(3, encoding,
                ProtoFields.tagThen(2, encoding, ProtoFields.tagThen(1, encoding, builder, "imageInfo"), "isColdCall"),
                "detectorOptions"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
