// Stands in for ML Kit's JSON reader (not served), over Android's org.json.
package unnamed;

public final class JsonText {
    public static JsonObjectNode parse(String text) throws JsonParseError {
        try {
            return new JsonObjectNode(new org.json.JSONTokener(text).nextValue());
        } catch (org.json.JSONException e) {
            throw new JsonParseError(e);
        }
    }
}
