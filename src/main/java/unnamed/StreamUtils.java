/*
 * Stream helpers that rethrow any failure unchanged, whether checked or not, through sneakyThrow.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static final long copyTo(InputStream inputStream, OutputStream output) {
        try {
            byte[] buf = new byte[8192];
            int read = inputStream.read(buf);
            long total = 0L;
            // read returns -1 at end of stream. A zero-byte read writes nothing and the loop
            // continues, and total counts every byte written.
            for (; read >= 0; read = inputStream.read(buf)) {
                output.write(buf, 0, read);
                total += (long) read;
            }
            return total;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Returns the rest of the source, or null when it holds more than limit bytes.
     */
    public static final byte[] readAtMost(okio.BufferedSource source, long limit) {
        try {
            // Requesting limit + 1 bytes tells whether the source holds more than limit. With
            // limit 10, eleven bytes make request true and give null, while exactly ten make it
            // false and all ten are read.
            if (source.request(limit + 1)) {
                return null;
            }
            return source.readByteArray();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
