// Stands in for kotlinx.serialization.json.JsonElementKt (JsonPrimitive(String), contentOrNull) and JsonNull under
// the name the code uses.
package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonValues {
    public static final JsonNull JSON_NULL = JsonNull.INSTANCE;

    public static JsonPrimitive of(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive ofString(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static String contentOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }
}
