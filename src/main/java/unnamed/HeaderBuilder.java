package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Iterator;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The request headers of a provider whose config is a JSON object: DEFAULTS, then each string value
 * of the object under its name.
 */
public final class HeaderBuilder {
    public static final Map DEFAULTS = Collections.emptyMap();

    public static Map build(JsonElement node, String baseUrl, boolean useAuth, Dispatcher dispatcher) {
        LinkedHashMap headers = new LinkedHashMap(DEFAULTS);
        if (node instanceof JsonObject) {
            Iterator iterator = ((JsonObject) node).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object value = entry.getValue();
                if (value instanceof JsonPrimitive && ((JsonPrimitive) value).isString()) {
                    headers.put(entry.getKey(), ((JsonPrimitive) value).getContent());
                }
            }
        }
        return headers;
    }
}
