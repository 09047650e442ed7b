// Stands in for kotlinx-serialization-json's JsonArraySerializer under its shrunk name: a = the real serializer, b = its descriptor.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;

public final class fe1 {
    public static final KSerializer a = JsonArray.Companion.serializer();
    public static final SerialDescriptor b = a.getDescriptor();
}
