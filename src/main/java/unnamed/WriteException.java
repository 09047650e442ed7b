/*
 * IOException with messages for a failed file operation or for a full flat byte array, optionally
 * keeping the IndexOutOfBoundsException as its cause.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class WriteException extends IOException {
    public WriteException(File file, File file2, String str) {
        super(describe(file, file2, str));
    }

    private static String describe(File file, File file2, String str) {
        // Builds "from -> to: reason", so files a and b with reason full give "a -> b: full";
        // without a second file the arrow part is dropped, and a null first file throws
        // NullPointerException.
        if (file != null) {
            StringBuilder builder = new StringBuilder(file.toString());
            if (file2 != null) {
                builder.append(" -> ").append(file2);
            }
            builder.append(": ".concat(str));
            return builder.toString();
        }
        throw null;
    }

    public WriteException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public WriteException(String message, IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
    }

    public WriteException(String message) {
        super(message);
    }
}
