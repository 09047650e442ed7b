/*
 * A singleton Visitor2 that writes a ConfigSnapshot4 into an AcceptorTarget as three named fields.
 * The three field descriptors are built once, when the class loads. Each one takes its properties
 * from a TaggedField annotation map made with its own CodecFactory number.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ModelInfoEncoder implements Visitor2 {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    public static final EncodedField MODEL_TYPE_DESCRIPTOR;
    public static final EncodedField IS_SUCCESSFUL_DESCRIPTOR;
    public static final EncodedField MODEL_NAME_DESCRIPTOR;

    static {
        // The CodecFactory numbers 1, 2 and 3 are what set the three descriptors apart, so each
        // field must keep its own number.
        HashMap annotations = AdapterRegistry.annotationsFor(TaggedField.class, new CodecFactory(1));
        MODEL_TYPE_DESCRIPTOR = new EncodedField("modelType", AdapterRegistry.propertiesOf(annotations));
        HashMap annotations2 = AdapterRegistry.annotationsFor(TaggedField.class, new CodecFactory(2));
        IS_SUCCESSFUL_DESCRIPTOR = new EncodedField("isSuccessful", AdapterRegistry.propertiesOf(annotations2));
        HashMap annotations3 = AdapterRegistry.annotationsFor(TaggedField.class, new CodecFactory(3));
        MODEL_NAME_DESCRIPTOR = new EncodedField("modelName", AdapterRegistry.propertiesOf(annotations3));
    }

    @Override // unnamed.Visitor2
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of any other type makes these casts throw ClassCastException.
        ConfigSnapshot4 modelInfo = (ConfigSnapshot4) obj;
        AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
        // settings is written under modelType and enabled under isSuccessful, in that order.
        // modelName is always written as null.
        acceptorTarget.add(MODEL_TYPE_DESCRIPTOR, modelInfo.settings);
        acceptorTarget.add(IS_SUCCESSFUL_DESCRIPTOR, modelInfo.enabled);
        acceptorTarget.add(MODEL_NAME_DESCRIPTOR, null);
    }
}
