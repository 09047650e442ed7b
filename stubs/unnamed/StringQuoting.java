// Stand-in for kotlinx.serialization.json.JsonElementKt.JsonPrimitive(String) under the name the code
// uses; hands on to it (its toString is the JSON-quoted, escaped string).
package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class StringQuoting {
    public static JsonPrimitive quote(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
