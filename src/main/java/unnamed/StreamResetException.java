/*
 * Reports a reset stream as an IOException. It keeps the StreamErrorCode and uses a message of the
 * form "stream was reset: " followed by the code's string form.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final StreamErrorCode errorCode;
    public StreamResetException(StreamErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
