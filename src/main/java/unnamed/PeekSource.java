/*
 * Reads ahead from a buffered upstream source without consuming it: bytes are copied out of the
 * shared buffer from a private position, and the upstream keeps them. The peek remembers the head
 * segment and offset it started from and fails once the upstream has consumed data.
 */
package unnamed;

public final class PeekSource implements ByteSource {
    public final BufferedByteSource upstream;
    public final SegmentBuffer buffer;
    public ByteSegment segment;
    public int segmentPos;
    public long position;
    public boolean closed;

    public PeekSource(BufferedByteSource source) {
        this.upstream = source;
        SegmentBuffer sourceBuffer = source.buffer();
        this.buffer = sourceBuffer;
        ByteSegment byteSegment = sourceBuffer.head;
        this.segment = byteSegment;
        // -1 marks an empty buffer with no segment yet, and read adopts the head once the upstream
        // fills it.
        this.segmentPos = byteSegment != null ? byteSegment.pos : -1;
    }

    @Override // unnamed.ByteSource
    public final long read(SegmentBuffer sink, long byteCount) {
        sink.getClass();
        if (byteCount >= 0) {
            if (this.closed) {
                OperationHelper.throwIllegalState("closed");
                return 0L;
            }
            ByteSegment byteSegment = this.segment;
            SegmentBuffer buffer = this.buffer;
            if (byteSegment != null) {
                ByteSegment byteSegment2 = buffer.head;
                // If the head segment or its offset changed, the upstream consumed bytes, and the
                // peek position no longer lines up with the buffer.
                if (byteSegment != byteSegment2 || this.segmentPos != byteSegment2.pos) {
                    OperationHelper.throwIllegalState("Peek source is invalid because upstream source was used");
                    return 0L;
                }
            }
            if (byteCount == 0) {
                return 0L;
            }
            // Requests one byte beyond those already peeked; false means end of input, reported as
            // -1.
            if (!this.upstream.request(this.position + 1)) {
                return -1L;
            }
            if (this.segment == null) {
                ByteSegment byteSegment3 = buffer.head;
                if (byteSegment3 != null) {
                    this.segment = byteSegment3;
                    this.segmentPos = byteSegment3.pos;
                }
            }
            // Copies at most what is buffered past the position: with 10 buffered, position 4 and
            // byteCount 100, six bytes are copied and position becomes 10.
            long min = Math.min(byteCount, buffer.size - this.position);
            this.buffer.copyTo(sink, this.position, min);
            this.position += min;
            return min;
        }
        OperationHelper.throwWithValue(CommonHelpers.concatWithLong("byteCount < 0: ", byteCount));
        return 0L;
    }

    @Override // unnamed.ByteSource
    public final SourceTimeout timeout() {
        return this.upstream.timeout();
    }

    @Override // unnamed.ByteSource
    public final void close() {
        this.closed = true;
    }
}
