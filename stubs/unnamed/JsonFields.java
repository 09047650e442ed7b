// Stands in for kotlinx.serialization.json.JsonElementBuildersKt (put, putJsonObject) under the name the code uses,
// over the app's object builder CacheMap (put takes the value first).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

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
}
