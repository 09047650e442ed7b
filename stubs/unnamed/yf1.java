// Stands in for kotlinx-serialization-json's JsonPrimitiveSerializer under its shrunk name: a = the real serializer, b = its descriptor.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

public final class yf1 {
    public static final KSerializer a = JsonPrimitive.Companion.serializer();
    public static final SerialDescriptor b = a.getDescriptor();
}
