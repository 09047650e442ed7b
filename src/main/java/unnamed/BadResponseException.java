/*
 * An IOException whose status is always an ErrorInfo2 with code BAD_RESPONSE and which reports an
 * availability flag. The two shorter constructors pass fixed flags to the flag-taking one.
 */
package unnamed;

import java.io.IOException;

public final class BadResponseException extends IOException implements Availability {
    public final boolean available;
    public final ErrorInfo2 status;

    @Override
    public final boolean isAvailable() {
        return available;
    }

    @Override
    public final ErrorInfo2 getStatus() {
        return status;
    }

    public BadResponseException(String str) {
        this(str, null, 2);
    }

    public BadResponseException(String str, InvalidConfigException cause) {
        this(str, cause, 0);
    }

    public BadResponseException(String str, InvalidConfigException cause, int i) {
        // Flag bit 2 drops the cause and bit 4 sets available. So the message-only constructor,
        // which passes 2, has no cause and available false.
        super(str, (i & 2) != 0 ? null : cause);
        this.available = (i & 4) != 0;
        this.status = new ErrorInfo2(ErrorCode.BAD_RESPONSE, null);
    }
}
