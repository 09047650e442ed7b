/*
 * A message-only IOException subclass with no extra fields or behavior.
 */
package app.ocr;

import java.io.IOException;

public final class CaptureStorageException extends IOException {
    public CaptureStorageException(String message) {
        super(message);
    }
}
