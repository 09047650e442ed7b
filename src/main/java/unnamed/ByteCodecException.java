/*
 * An IOException subtype that carries a message and, optionally, an underlying cause, both handed
 * to the superclass.
 */
package unnamed;

import java.io.IOException;

public class ByteCodecException extends IOException {
    public ByteCodecException(String str) {
        super(str);
    }

    public ByteCodecException(String str, Throwable th) {
        super(str, th);
    }
}
