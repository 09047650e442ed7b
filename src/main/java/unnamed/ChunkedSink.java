/*
 * Streams a request body to the connection's sink in HTTP chunked transfer encoding. Each write
 * frames its bytes as one chunk. close sends the terminating chunk, detaches the timeout and moves
 * the codec's state to 3. A closed sink rejects writes but silently ignores flush and further
 * close calls.
 */
package unnamed;

public final class ChunkedSink implements DataSink {
    public boolean closed;
    public final HttpWireCodec exchange;
    /**
     * Wraps the upstream sink's timeout so that close can detach it without touching the upstream
     * object.
     */
    public final ForwardingTimeout forwardingTimeout;

    public ChunkedSink(HttpWireCodec codec) {
        this.exchange = codec;
        this.forwardingTimeout = new ForwardingTimeout(((BufferedDataSink) codec.connection.sink).upstream.timeout());
    }

    @Override // unnamed.DataSink
    public final IoTimeout timeout() {
        return this.forwardingTimeout;
    }

    @Override // unnamed.DataSink
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // A zero-length chunk terminates the chunked body.
        ((BufferedDataSink) this.exchange.connection.sink).writeString("0\r\n\r\n");
        // The delegate is swapped to NONE before its deadline and timeout are cleared, so this
        // sink no longer reaches the upstream timeout after closing.
        ForwardingTimeout forwardingTimeout = this.forwardingTimeout;
        IoTimeout delegate = forwardingTimeout.delegate;
        forwardingTimeout.delegate = IoTimeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        this.exchange.state = 3;
    }

    @Override // unnamed.DataSink
    public final synchronized void flush() {
        // Unlike write, flush on a closed sink is a quiet no-op.
        if (this.closed) {
            return;
        }
        ((BufferedDataSink) this.exchange.connection.sink).flush();
    }

    @Override // unnamed.DataSink
    public final void write(DataBuffer source, long byteCount) {
        if (!this.closed) {
            // An empty chunk would look like the terminating chunk and end the body early, so
            // zero-length writes send nothing.
            if (byteCount == 0) {
                return;
            }
            BufferedDataSink sink = (BufferedDataSink) this.exchange.connection.sink;
            if (!sink.closed) {
                // Chunk header: the size in hex, then CRLF, then the data and a closing CRLF.
                sink.buffer.writeHex(byteCount);
                sink.emit();
                // For byteCount 26 the bytes sent are "1a", CRLF, the 26 data bytes and a final
                // CRLF.
                sink.writeString("\r\n");
                sink.write(source, byteCount);
                sink.writeString("\r\n");
                return;
            }
            // Writing after the connection's sink has closed throws, just as writing after this
            // sink has closed does.
            OperationHelper.throwIllegalState("closed");
            return;
        }
        OperationHelper.throwIllegalState("closed");
    }
}
