// Stands in for ML Kit's JSON parse failure (not served).
package unnamed;

public class JsonParseError extends Exception {
    public JsonParseError(Throwable cause) {
        super(cause);
    }
}
