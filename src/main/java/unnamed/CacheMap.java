package unnamed;

import java.util.LinkedHashMap;

public final class CacheMap {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final JsonObject2 snapshot() {
        return new JsonObject2(this.entries);
    }

    public final ResultBase put(ResultBase value, String key) {
        key.getClass();
        value.getClass();
        return (ResultBase) this.entries.put(key, value);
    }
}
