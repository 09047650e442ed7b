package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class HtmlBuilder {
    public final int variant;

    public HtmlBuilder(int variant) {
        this.variant = variant;
    }

    public static void ensureReady() {
    }

    /** The model entry whose "id" is {@code id}, from a list or from an object holding it under "data". */
    public static JsonObject findEntryById(HtmlBuilder builder, JsonElement input, String id) {
        JsonElement list = input;
        if (input instanceof JsonObject) {
            list = ((JsonObject) input).get("data");
        }
        if (!(list instanceof JsonArray)) {
            return null;
        }
        for (JsonElement element : (JsonArray) list) {
            if (element instanceof JsonObject) {
                JsonElement entryId = ((JsonObject) element).get("id");
                if (entryId instanceof JsonPrimitive && ((JsonPrimitive) entryId).getContent().equals(id)) {
                    return (JsonObject) element;
                }
            }
        }
        return null;
    }

    /** The object that {@code entry} holds under {@code key}, or null. */
    public static JsonObject wrapNestedObject(HtmlBuilder builder, JsonObject entry, String key) {
        JsonElement value = entry.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }
}
