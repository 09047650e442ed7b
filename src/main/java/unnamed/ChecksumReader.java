/*
 * Reads length-prefixed byte records one after another from a Lucene checksummed input, stopping
 * before the last 16 bytes, and hands each record back in a single reused scratch buffer. close
 * releases the input.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.lucene.store.ChecksumIndexInput;

public final class ChecksumReader implements NodeIterator2, Closeable {
    public final ChecksumIndexInput input;
    public final long length;
    public final String name;
    public final Utf8BufferWriter scratch;

    public ChecksumReader(ChecksumIndexInput checksumIndexInput, String str) {
        this.scratch = new Utf8BufferWriter();
        this.input = checksumIndexInput;
        this.name = str;
        // Records end 16 bytes before the end of the input, and next() stops once the file pointer
        // reaches this limit.
        this.length = checksumIndexInput.length() - 16;
    }

    @Override // unnamed.NodeIterator2
    public final ByteString next() {
        ChecksumIndexInput checksumIndexInput = this.input;
        // End of data is signalled by null rather than an exception, so callers loop until null.
        if (checksumIndexInput.getFilePointer() >= this.length) {
            return null;
        }
        try {
            // Each record is a two-byte length followed by that many bytes, and the scratch buffer
            // is grown to fit before the read.
            short readShort = checksumIndexInput.readShort();
            Utf8BufferWriter utf8BufferWriter = this.scratch;
            utf8BufferWriter.ensureCapacity(readShort);
            // Every call returns the same ByteString, and the next call overwrites it, so callers
            // must copy any bytes they keep.
            ByteString byteString = utf8BufferWriter.buffer;
            byteString.length = readShort;
            checksumIndexInput.readBytes(byteString.data, 0, readShort);
            return byteString;
        } catch (IOException e) {
            // Read failures surface as UncheckedIOException, so callers of next() and close() see
            // no checked exception.
            throw new UncheckedIOException(e);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            this.input.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
