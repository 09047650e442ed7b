/*
 * String-keyed, insertion-ordered store of JSON elements, viewed on demand as a JsonObject over
 * the map.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.LinkedHashMap;

public final class CacheMap {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final JsonObject snapshot() {
        return new JsonObject(this.entries);
    }

    public final JsonElement put(JsonElement value, String key) {
        // A null key or value fails here with NullPointerException before anything is stored; the
        // previous element for the key, or null, is returned.
        key.getClass();
        value.getClass();
        return (JsonElement) this.entries.put(key, value);
    }
}
