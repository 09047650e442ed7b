/*
 * Object encoder with one shared INSTANCE whose static setup gives proto tags to logEventKey,
 * eventCount and inferenceDurationStats; encode rejects a null value first.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class LogEventKeyEncoder implements ObjectEncoder {
    public static final LogEventKeyEncoder INSTANCE = new LogEventKeyEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("logEventKey");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // Innermost first, so tag 1 is applied, then 2, then 3, all with the default encoding.
        ProtoFields.tag(3, encoding,
                ProtoFields.tagThen(2, encoding, ProtoFields.tagThen(1, encoding, builder, "eventCount"),
                "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
