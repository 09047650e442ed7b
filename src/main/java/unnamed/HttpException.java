package unnamed;

import java.io.IOException;

// A request to an online service that failed: the classified error and a snippet of the response body, when there was one.
public final class HttpException extends IOException implements Availability {
    public final ErrorInfo2 error;
    public final String detail;

    public HttpException(ErrorInfo2 error, String detail) {
        super(error.toString());
        this.error = error;
        this.detail = detail;
    }

    @Override
    public final ErrorInfo2 getStatus() {
        return this.error;
    }
}
