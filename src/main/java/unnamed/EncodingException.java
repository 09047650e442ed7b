/*
 * Checked IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class EncodingException extends IOException {

    public EncodingException(String message) {
        super(message);
    }
}
