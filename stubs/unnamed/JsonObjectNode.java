// Stands in for ML Kit's JSON value (not served), over a value of Android's org.json.
package unnamed;

public final class JsonObjectNode {
    public final Object value;

    public JsonObjectNode(Object value) {
        this.value = value;
    }

    public JsonObjectNode asObject() {
        if (!(value instanceof org.json.JSONObject)) {
            throw new IllegalStateException("Not a JSON Object: " + value);
        }
        return this;
    }

    public JsonObjectNode get(String name) {
        return new JsonObjectNode(((org.json.JSONObject) value).opt(name));
    }

    public String asString() {
        return (String) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
