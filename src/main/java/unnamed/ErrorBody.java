package unnamed;

/**
 * The error object of an OpenAI error response: its code (e.g. "insufficient_quota") and message,
 * each null when absent.
 */
public class ErrorBody {
    public final String code;
    public final String message;

    public ErrorBody(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
