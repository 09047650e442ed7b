/*
 * Buffers written bytes and sends them as frames through stream.b.o, never going past the
 * allowance of stream.e minus stream.d. Writers block on the stream's monitor until allowance
 * appears, the sink finishes or closes, or stream.f() is non-null. close wakes those waiters.
 * stream.k.h() and l() bracket each wait and each frame write.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class StreamSink implements l63 {
    public final c71 stream;
    public final boolean finished;
    public final im buffer;
    public boolean closed;

    public StreamSink(c71 stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new im();
    }

    public final void emitFrame(boolean closing) {
        try {
            long toWrite;
            boolean outFinished;
            synchronized (this.stream) {
                this.stream.k.h();
                try {
                    // Finished, closed or a non-null f() ends the wait even when d has reached e,
                    // possibly leaving nothing to send.
                    while (this.stream.d >= this.stream.e && !this.finished && !this.closed && this.stream.f() == null) {
                        try {
                            this.stream.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before turning the interrupt into an
                            // InterruptedIOException.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.stream.k.l();
                }
                this.stream.b();
                // Example: with e = 65535, d = 65000 and 20000 bytes buffered, 535 bytes are sent
                // and d becomes 65535.
                toWrite = Math.min(this.stream.e - this.stream.d, this.buffer.b_2);
                this.stream.d += toWrite;
                // The end flag goes out only when closing and this frame drains the whole buffer.
                outFinished = closing && toWrite == this.buffer.b_2;
            }
            this.stream.k.h();
            try {
                // The write runs outside the synchronized block, so other threads can take the
                // monitor meanwhile.
                this.stream.b.o(this.stream.a, outFinished, this.buffer, toWrite);
            } finally {
                this.stream.k.l();
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged instead of wrapping them.
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.l63
    public final xg3 b() {
        return this.stream.k;
    }

    @Override // unnamed.l63, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        TimeZone timeZone = f64.a;
        boolean noError;
        synchronized (this.stream) {
            if (this.closed) {
                return;
            }
            noError = this.stream.f() == null;
        }
        // Unless stream.i.a is set, close drains the buffer with the end flag on the last frame.
        // If nothing is buffered and no error is reported, it sends an empty end frame instead.
        if (!this.stream.i.a) {
            if (this.buffer.b_2 > 0) {
                while (this.buffer.b_2 > 0) {
                    emitFrame(true);
                }
            } else if (noError) {
                this.stream.b.o(this.stream.a, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            // Setting closed and notifying lets writers blocked in emitFrame leave their wait
            // loop.
            this.closed = true;
            this.stream.notifyAll();
        }
        this.stream.b.flush();
        this.stream.a();
    }

    @Override // unnamed.l63
    public final void f(im source, long j) {
        TimeZone timeZone = f64.a;
        this.buffer.f(source, j);
        // Frames go out only while at least 16384 bytes are buffered; a smaller tail waits for
        // flush or close.
        while (this.buffer.b_2 >= 16384) {
            emitFrame(false);
        }
    }

    @Override // unnamed.l63, java.io.Flushable
    public final void flush() {
        TimeZone timeZone = f64.a;
        synchronized (this.stream) {
            this.stream.b();
        }
        while (this.buffer.b_2 > 0) {
            emitFrame(false);
            this.stream.b.flush();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
