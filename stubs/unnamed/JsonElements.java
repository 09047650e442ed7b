// Stands in for kotlinx.serialization.json.JsonElementKt (booleanOrNull, JsonPrimitive(String)) under the name the
// code uses; descriptor is the JsonElement serializer's.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElements {
    public static final SerialDescriptor descriptor = JsonElementSerializer.INSTANCE.getDescriptor();

    public static Boolean booleanOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    public static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
