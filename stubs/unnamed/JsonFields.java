// Stands in for kotlinx.serialization.json.JsonElementBuildersKt (put, putJsonObject) under the name the code uses,
// over the app's object builder CacheMap (put takes the value first).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonFields {
    public static JsonElement putString(CacheMap builder, String key, String value) {
        return builder.put(JsonElementKt.JsonPrimitive(value), key);
    }

    public static JsonElement putNumber(CacheMap builder, String key, Number value) {
        return builder.put(JsonElementKt.JsonPrimitive(value), key);
    }

    public static JsonElement putObject(CacheMap builder, String key, Function1 builderAction) {
        CacheMap nested = new CacheMap();
        builderAction.invoke(nested);
        return builder.put(nested.snapshot(), key);
    }

    /** The content of the primitive under key in the object, or null when it is missing, not a primitive or JSON null. */
    public static String stringOrNull(JsonObject object, String key) {
        Object value = object.get(key);
        return value instanceof JsonPrimitive ? JsonElementKt.getContentOrNull((JsonPrimitive) value) : null;
    }
}
