package unnamed;

public abstract class ResultUnwrapper {
    public static final Object unwrap(Object value) {
        // Values that are not k50 pass through unchanged. A k50 is replaced by the result of
        // passing its a to b26.a.
        return value instanceof k50 ? b26.a(((k50) value).a) : value;
    }
}
