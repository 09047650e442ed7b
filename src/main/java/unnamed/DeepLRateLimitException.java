package unnamed;

import java.io.IOException;

/**
 * Thrown when DeepL answers 429 (too many requests).
 */
public final class DeepLRateLimitException extends IOException implements ErrorInfoSource {
  public final ErrorInfo2 error;

  @Override
  public final ErrorInfo2 getErrorInfo() {
    return error;
  }

  public DeepLRateLimitException() {
    super("DeepL rate limit exceeded");
    this.error = new ErrorInfo2(ErrorCode.RATE_LIMITED, Integer.valueOf(429));
  }
}
