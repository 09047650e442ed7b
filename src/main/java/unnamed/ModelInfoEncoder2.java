/*
 * Encoder with no instance state that writes a ConfigSnapshot3 as three tagged fields into an
 * AcceptorTarget; the descriptors, tagged 1 to 3, are built once when the class loads and shared
 * by every encode call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ModelInfoEncoder2 implements Visitor2 {
    public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();
    public static final FieldDescriptor modelType_A;
    public static final FieldDescriptor isDownloaded_B;
    public static final FieldDescriptor modelName_C;

    static {
        HashMap annotations = AdapterRegistry.mapOf(FieldTag.class, new CodecFactory(1));
        modelType_A = new FieldDescriptor("modelType", AdapterRegistry.annotate(annotations));

        HashMap annotations2 = AdapterRegistry.mapOf(FieldTag.class, new CodecFactory(2));
        isDownloaded_B = new FieldDescriptor("isDownloaded", AdapterRegistry.annotate(annotations2));

        HashMap annotations3 = AdapterRegistry.mapOf(FieldTag.class, new CodecFactory(3));
        modelName_C = new FieldDescriptor("modelName", AdapterRegistry.annotate(annotations3));
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        ConfigSnapshot3 snapshot = (ConfigSnapshot3) value;
        AcceptorTarget target = (AcceptorTarget) writer;
        // Other value or writer types fail the casts above with ClassCastException; source goes
        // under tag 1, enabled under tag 2, and tag 3 receives null on each call.
        target.add(modelType_A, snapshot.source);
        target.add(isDownloaded_B, snapshot.enabled);
        target.add(modelName_C, null);
    }
}
