/*
 * Singleton JSON null element; any JsonNullValue equals any other, and all share the class's hash
 * code.
 */
package unnamed;

public final class JsonNullValue extends JsonElement {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonNullValue;
    }

    @Override
    public int hashCode() {
        return JsonNullValue.class.hashCode();
    }
}
