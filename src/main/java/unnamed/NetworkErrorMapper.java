/*
 * Turns failures and HTTP status codes into ErrorInfo2 values with an error code and an optional
 * status.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

public abstract class NetworkErrorMapper {
    public static final ErrorInfo2 fromThrowable(Throwable error) {
        if (error instanceof Availability) {
            return ((Availability) error).getStatus();
        }
        // Must come before the IOException check, because InterruptedIOException extends
        // IOException and would otherwise map to UNREACHABLE.
        if (error instanceof InterruptedIOException) {
            return new ErrorInfo2(ErrorCode.TIMEOUT, null);
        }
        if (error instanceof IOException) {
            return new ErrorInfo2(ErrorCode.UNREACHABLE, null);
        }
        // Any other throwable, including runtime exceptions, is classed as a bad response.
        return new ErrorInfo2(ErrorCode.BAD_RESPONSE, null);
    }

    public static final ErrorInfo2 fromStatusCode(int statusCode) {
        // 500 and above give SERVER_ERROR and everything lower gives REJECTED, so both 404 and 200
        // become REJECTED; the code is kept as the status.
        return new ErrorInfo2(statusCode >= 500 ? ErrorCode.SERVER_ERROR : ErrorCode.REJECTED, Integer.valueOf(statusCode));
    }

    public static final ErrorInfo2 fromHttpCode(int statusCode) {
        return fromStatusCode(statusCode);
    }
}
