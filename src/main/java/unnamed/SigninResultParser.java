package unnamed;

/**
 * Reads the answer to a sign-in request: its HTTP status, its body and its Retry-After header
 * (null when absent).
 */
public interface SigninResultParser {
    Object parse(int status, String body, String retryAfter);
}
