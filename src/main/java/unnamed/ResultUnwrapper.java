package unnamed;
import kotlinx.coroutines.CompletedExceptionally;

public abstract class ResultUnwrapper {
    public static final Object unwrap(Object value) {
        // Values that are not CompletedExceptionally pass through unchanged. One is replaced by the result of
        // passing its cause to b26.a.
        return value instanceof CompletedExceptionally ? b26.a(((CompletedExceptionally) value).cause) : value;
    }
}
