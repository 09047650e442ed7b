/*
 * An IOException that also carries structured error info. It has a fixed message and an ErrorInfo2
 * with code AUTH and status 403, which getErrorInfo returns.
 */
package unnamed;

import java.io.IOException;

/**
 * Thrown when DeepL rejects the API key.
 */
public final class DeepLAuthException extends IOException implements ErrorInfoSource {
  public final ErrorInfo2 error;

  @Override
  public final ErrorInfo2 getErrorInfo() {
    return error;
  }

  public DeepLAuthException() {
    super("Invalid DeepL API key");
    this.error = new ErrorInfo2(ErrorCode.AUTH, Integer.valueOf(403));
  }
}
