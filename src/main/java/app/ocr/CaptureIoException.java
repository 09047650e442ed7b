/*
 * An IOException subclass that carries only a message and adds no state.
 */
package app.ocr;

import java.io.IOException;

public final class CaptureIoException extends IOException {
    public CaptureIoException(String message) {
        super(message);
    }
}
