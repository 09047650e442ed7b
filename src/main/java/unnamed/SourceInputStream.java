/*
 * Adapts a byte source to InputStream. Type 0 reads straight from an in-memory buffer. Any other
 * type reads from a buffering source that refills its buffer from upstream in 8192-byte requests
 * and checks whether it is closed first. Single-byte reads return 0 to 255, and reads return -1 at
 * end of data; transferTo has a direct drain only for type 1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {
    /**
     * Selects how source is cast in each method: 0 expects a MemoryBuffer, any other value a
     * BufferingSource.
     */
    public final int type;
    public final BufferedByteSource source;

    public SourceInputStream(BufferedByteSource source, int type) {
        this.type = type;
        this.source = source;
    }

    private final void clearState() {
    }

    @Override
    public final int available() {
        int type = this.type;
        BufferedByteSource source = this.source;
        switch (type) {
            case 0:
                // The buffered size is a long, so it is capped at Integer.MAX_VALUE to fit the int
                // result.
                return (int)Math.min(((MemoryBuffer)source).size, 2147483647L);
            default:
                BufferingSource buffering = (BufferingSource)source;
                int available;
                if (!buffering.closed) {
                    // Counts only bytes already buffered; upstream is not read here.
                    available = (int)Math.min(buffering.buffer.size, 2147483647L);
                } else {
                    // A closed source reports through throwIo; the 0 that follows is the value
                    // left if that call returns.
                    ErrorThrowers.throwIo("closed");
                    available = 0;
                }
                return available;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.type) {
            case 0:
                // Closing a type 0 stream does nothing to the memory buffer.
                break;
            default:
                ((BufferingSource)this.source).close();
        }

    }

    @Override
    public final int read() {
        int type = this.type;
        int result = -1;
        BufferedByteSource source = this.source;
        switch (type) {
            case 0:
                MemoryBuffer memory = (MemoryBuffer)source;
                // Masking with 0xff turns a signed byte such as -1 into 255, keeping -1 free to
                // mean end of data.
                return memory.size > 0L ? memory.readByte() & 0xff : result;
            default:
                BufferingSource buffering = (BufferingSource)source;
                MemoryBuffer buffer = buffering.buffer;
                if (!buffering.closed) {
                    // Refills from upstream only when the buffer is empty; a -1 from that read
                    // leaves result at -1 as end of data.
                    if (buffer.size != 0L || buffering.upstream.read(buffer, 8192L) != -1L) {
                        result = buffer.readByte() & 0xff;
                    }
                } else {
                    ErrorThrowers.throwIo("closed");
                    result = 0;
                }

                return result;
        }
    }

    @Override
    public final String toString() {
        int type = this.type;
        BufferedByteSource source = this.source;
        switch (type) {
            case 0:
                // Labels the stream with its source's text followed by ".inputStream()".
                return (MemoryBuffer)source + ".inputStream()";
            default:
                return (BufferingSource)source + ".inputStream()";
        }
    }

    @Override
    public long transferTo(OutputStream out) throws IOException {
        switch (this.type) {
            // Only type 1 gets the direct segment drain; type 0 and other types use InputStream's
            // default copy loop.
            case 1:
                out.getClass();
                BufferingSource buffering = (BufferingSource)this.source;
                MemoryBuffer buffer = buffering.buffer;
                boolean closed = buffering.closed;
                long total = 0L;
                if (!closed) {
                    total = 0L;
                    while (buffer.size != 0L || buffering.upstream.read(buffer, 8192L) != -1L) {
                        // The whole buffered amount is counted up front, and the inner loop then
                        // writes exactly that many bytes.
                        long remaining = buffer.size;
                        total += remaining;
                        RangeChecks.checkOffsetAndCount(remaining, 0L, remaining);
                        ByteSegment segment = buffer.head;
                        // Drain the buffered segments straight into the stream, recycling each emptied one.
                        while (remaining > 0L) {
                            segment.getClass();
                            // Each write is capped by what remains in the current segment, so
                            // 10000 buffered bytes held in segments of 8192 and 1808 go out as two
                            // writes.
                            int count = (int)Math.min(remaining, segment.limit - segment.pos);
                            out.write(segment.data, segment.pos, count);
                            int pos = segment.pos += count;
                            long size = buffer.size;
                            long written = count;
                            buffer.size = size - written;
                            remaining -= written;
                            // An exhausted segment is unlinked from the head and handed to the
                            // recycler before moving to the next one.
                            if (pos == segment.limit) {
                                ByteSegment next = buffer.head = segment.pop();
                                SegmentRecycler.recycle(segment);
                                segment = next;
                            }
                        }
                    }
                    return total;
                }

                // Reached only when the source is closed; total is still 0.
                ErrorThrowers.throwIo("closed");
                return total;
            default:
                return super.transferTo(out);
        }
    }

    @Override
    public final int read(byte[] sink, int offset, int byteCount) {
        int type = this.type;
        BufferedByteSource source = this.source;
        // Rejects a null sink before branching on type.
        sink.getClass();
        switch (type) {
            case 0:
                return ((MemoryBuffer)source).read(sink, offset, byteCount);
            default:
                BufferingSource buffering = (BufferingSource)source;
                MemoryBuffer buffer = buffering.buffer;
                int result;
                if (!buffering.closed) {
                    // Checks that offset and byteCount fit inside sink before touching the buffer.
                    RangeChecks.checkOffsetAndCount(sink.length, offset, byteCount);
                    // Returns -1 only when the buffer is empty and upstream is exhausted;
                    // otherwise it reads up to byteCount bytes from what is buffered.
                    result = buffer.size == 0L && buffering.upstream.read(buffer, 8192L) == -1L ? -1 : buffer.read(sink, offset, byteCount);
                } else {
                    ErrorThrowers.throwIo("closed");
                    result = 0;
                }

                return result;
        }
    }
}
