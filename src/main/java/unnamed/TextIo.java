/*
 * Reads a Reader to its end in 8192-char chunks and returns the text. An empty reader yields an
 * empty string.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public abstract class TextIo {
    public static final String readText(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[8192];
        int read = reader.read(buffer);
        // read returns -1 at end of stream. A zero-length read just loops again.
        while (read >= 0) {
            stringWriter.write(buffer, 0, read);
            read = reader.read(buffer);
        }
        String stringWriter2 = stringWriter.toString();
        return stringWriter2;
    }
}
