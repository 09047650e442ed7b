package unnamed;

import java.io.IOException;

/**
 * A failed translation or completion call, with what went wrong.
 */
public final class AiException extends IOException implements Availability {
    public final ErrorInfo2 status;

    @Override
    public final ErrorInfo2 getStatus() {
        return this.status;
    }

    public AiException(String message, ErrorInfo2 status, Throwable cause) {
        super(message, cause);
        status.getClass();
        this.status = status;
    }

    public AiException(String message, ErrorInfo2 status) {
        this(message, status, null);
    }

    /**
     * Bit 4 of defaults leaves out the cause.
     */
    public AiException(String message, ErrorInfo2 status, Throwable cause, int defaults) {
        this(message, status, (defaults & 4) != 0 ? null : cause);
    }
}
