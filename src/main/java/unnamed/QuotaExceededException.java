/*
 * IOException for an exhausted monthly quota that carries an ErrorInfo2 with code MONTHLY_QUOTA
 * and status 456, which getStatus hands to callers that check Availability.
 */
package unnamed;

import java.io.IOException;

public final class QuotaExceededException extends IOException implements Availability {
    public final ErrorInfo2 error;

    public QuotaExceededException() {
        super("DeepL monthly quota exceeded");
        Object companion = ErrorInfo2.Companion;
        Integer statusCode = 456;
        ErrorCode MONTHLY_QUOTA = ErrorCode.MONTHLY_QUOTA;
        this.error = new ErrorInfo2(MONTHLY_QUOTA, statusCode);
    }

    @Override
    public final ErrorInfo2 getStatus() {
        return this.error;
    }
}
