/*
 * IOException for Gemini and OpenAI key failures that also carries an ErrorInfo2 status. The int
 * constructor builds an invalid-key error with an AUTH status: 401 for code 2, and 400 for any
 * other code. The two-argument constructor writes a rate-limit message and takes its status from
 * the caller.
 */
package unnamed;

import java.io.IOException;

public final class ApiKeyException extends IOException implements Availability {
    public final int errorCode;
    public final ErrorInfo2 details;

    @Override
    public final ErrorInfo2 getStatus() {
        // Every branch returns details, so the code does not change the result.
        switch (this.errorCode) {
            case 0:
                return this.details;
            case 1:
                return this.details;
            case 2:
                return this.details;
            default:
                return this.details;
        }
    }

    public ApiKeyException(ErrorInfo2 errorInfo2, int i) {
        // Code 3 picks the OpenAI message; any other code picks the Gemini one.
        super(i == 3 ? "OpenAI rate limit exceeded" : "Gemini rate limit exceeded");
        this.errorCode = i;
        this.details = errorInfo2;
    }

    public ApiKeyException(int i) {
        super(i == 2 ? "Invalid OpenAI API key" : "Invalid Gemini API key");
        this.errorCode = i;
        this.details = i == 2 ? new ErrorInfo2(ErrorCode.AUTH, 401) : new ErrorInfo2(ErrorCode.AUTH, 400);
    }
}
