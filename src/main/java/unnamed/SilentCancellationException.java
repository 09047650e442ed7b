/*
 * Cancellation exception carrying a message and an int kind, which fillInStackTrace checks to
 * decide how the trace is recorded.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SilentCancellationException extends CancellationException {
    public final int kind;

    public SilentCancellationException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    // Kind 0 skips capturing the stack trace.
    @Override
    public Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                this.setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                // Any kind other than 0 uses Throwable's normal stack capture.
                return super.fillInStackTrace();
        }
    }
}
