/*
 * Static zlib helpers: compress deflates a whole array at the default level (-1), and decompress
 * inflates one with output capped at 2 MiB, returning null rather than throwing for oversized,
 * malformed or incomplete data. Both end the Deflater or Inflater in finally to free its native
 * memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public abstract class ZlibCodec {

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater(-1);
        try {
            deflater.setInput(data);
            deflater.finish();
            // Starting capacity is 64 plus a third of the input; the stream grows if the output is
            // larger.
            ByteArrayOutputStream output = new ByteArrayOutputStream(64 + data.length / 3);
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                output.write(buffer, 0, deflater.deflate(buffer));
            }
            return output.toByteArray();
        } finally {
            deflater.end();
        }
    }

    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            // 64 + 3 * length, at most the cap plus 64: a 1 MiB input starts at 2 MiB + 64 bytes.
            int estimated = Math.min(64 + data.length * 3, 2097152 + 64);
            ByteArrayOutputStream output = new ByteArrayOutputStream(estimated);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count > 0) {
                    // Output is capped at 2 MiB
                    if (output.size() + count > 2097152) {
                        // Exactly 2097152 bytes still pass; one byte more returns null.
                        return null;
                    } else {
                        output.write(buffer, 0, count);
                        // continue loop
                    }
                } else if (inflater.finished()) {
                    // Zero bytes at the very end: the loop test sees finished and exits.
                    continue;
                } else {
                    // Zero bytes without finishing means the inflater needs more input or a
                    // dictionary, as with truncated data, so the result is null.
                    return null;
                }
            }
            return output.toByteArray();
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }
}
