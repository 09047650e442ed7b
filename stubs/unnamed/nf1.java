// Stands in for kotlinx-serialization-json's JsonNullSerializer under its shrunk name: a = the real serializer, b = its descriptor.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNull;

public final class nf1 {
    public static final KSerializer a = JsonNull.INSTANCE.serializer();
    public static final SerialDescriptor b = a.getDescriptor();
}
