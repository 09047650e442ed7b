/*
 * Object encoder with one shared INSTANCE for a metric and result pair; the static setup tags
 * metric as 1 and result as 2 with the default encoding, and encode checks the value for null.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class MetricResultEncoder implements ObjectEncoder {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("metric");
        TagEncoding encoding = TagEncoding.DEFAULT;
        ProtoFields.tag(2, encoding, ProtoFields.tagThen(1, encoding, builder, "result"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
