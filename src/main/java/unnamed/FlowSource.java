/*
 * Reads one stream's incoming bytes from a pending buffer, with every read of and change to that
 * buffer made while holding the owning connection's monitor. read blocks in wait() on that monitor
 * until bytes are pending, the stream is finished, an error code is set or the stream is closed.
 * Consumed bytes are counted in the connection's read counter, and a window update is written once
 * the counted total reaches half the window. close marks the stream closed, drops pending bytes,
 * wakes blocked readers, credits the dropped bytes back to the window and then calls the owner's
 * cleanup.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

public final class FlowSource implements Source {
    /**
     * Set by close while it holds the owner's monitor. read checks it on every pass and throws
     * "stream closed".
     */
    public boolean closed;
    public final ConnectionOwner owner;
    public final long streamId;
    /**
     * When true, read returns -1 on an empty pending buffer instead of waiting, and an error code
     * on the connection is not reported.
     */
    public boolean finished;
    public final Buffer buffer;
    /**
     * Bytes ready for the reader. read drains them and close clears them, both only while holding
     * the owner's monitor.
     */
    public final Buffer pending;

    public FlowSource(ConnectionOwner owner, long streamId, boolean finished) {
        this.owner = owner;
        this.streamId = streamId;
        this.finished = finished;
        this.buffer = new Buffer();
        this.pending = new Buffer();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            // Throws NullPointerException for a null sink before any locking.
            sink.getClass();
            if (byteCount >= 0) {
                int retry;
                IOException error;
                long read;
                do {
                    ConnectionOwner connection = this.owner;
                    synchronized (connection) {
                        connection.settings.getClass();
                        StreamSink sinkState = connection.sink;
                        boolean closedState = sinkState.closed;
                        boolean finishedState = sinkState.finished;
                        int timeoutEntered = 0;
                        // The owner's timeout is entered only when the connection's sink is closed
                        // or finished. The finally block leaves it under the same condition, so
                        // each enter is paired with a leave even when the body throws.
                        if (closedState || finishedState) {
                            timeoutEntered = 1;
                        }
                        if (timeoutEntered != 0) {
                            connection.timeout.enter();
                        }
                        try {
                            // An error is captured only when the connection has an error code and
                            // this stream is not finished. The stored cause is preferred;
                            // otherwise a StreamResetException is built from the code.
                            if (connection.getErrorCode() != null && !this.finished) {
                                error = connection.errorCause;
                                if (error == null) {
                                    error = new StreamResetException(Objects.requireNonNull(connection.getErrorCode()));
                                }
                            } else {
                                error = null;
                            }
                            // The closed check comes after error capture, so reading a closed
                            // stream throws "stream closed" even when an error code is set.
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            Buffer pendingBuffer = this.pending;
                            long size = pendingBuffer.size();
                            if (size > 0L) {
                                // At most byteCount bytes are taken. For example, with byteCount
                                // 8192 and 100 bytes pending, this reads 100.
                                long limit = Math.min(byteCount, size);
                                read = pendingBuffer.read(sink, limit);
                                WindowUpdater.update(connection.readCounter, read, 0L, 2);
                                long total = connection.readCounter.total();
                                if (error == null) {
                                    UnreadCounter unread = connection.settings.window;
                                    long capacity = unread.size() / 2;
                                    // A window update is sent only when no error was captured and
                                    // the counted total reaches half the window size. For example,
                                    // with a window of 65536 the update goes out once 32768 bytes
                                    // have been counted. The written total is then passed back
                                    // through WindowUpdater.
                                    if (total >= capacity) {
                                        connection.settings.writeWindowUpdate(connection.id, total);
                                        WindowUpdater.update(connection.readCounter, 0L, total, 1);
                                    }
                                }
                                retry = 0;
                            } else {
                                if (!this.finished && error == null) {
                                    try {
                                        // wait() releases the monitor until another thread calls
                                        // notify, for example notifyAll in close. retry = 1 then
                                        // loops back to re-check every condition from the top.
                                        connection.wait();
                                        retry = 1;
                                        read = -1L;
                                    } catch (InterruptedException e) {
                                        // The interrupt flag is restored before it is turned into
                                        // an InterruptedIOException, so callers higher up can
                                        // still see the interrupt.
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    retry = 0;
                                    read = -1L;
                                }
                            }
                        } finally {
                            if (timeoutEntered != 0) {
                                connection.timeout.leave();
                            }
                        }
                    }
                    this.owner.settings.writer.getClass();
                } while (retry != 0);
                // Bytes read are returned even if an error was captured on the same pass. The
                // error is thrown only on a pass that yielded no data.
                if (read != -1) {
                    return read;
                }
                if (error != null) {
                    throw error;
                }
                return -1L;
            }
            // A negative byteCount is reported through OperationHelper with a message that
            // includes the value.
            OperationHelper.throwWithValue(CommonHelpers.concatWithLong("byteCount < 0: ", byteCount));
            return 0L;
        } catch (Throwable t) {
            // Any throwable, checked IOExceptions included, leaves unchanged through rethrow,
            // because read does not declare them.
            throw rethrow(t);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.owner.timeout;
    }

    @Override
    public final void close() {
        ConnectionOwner connection;
        ConnectionOwner owner = connection = this.owner;
        long bufferSize;
        synchronized (connection) {
            this.closed = true;
            Buffer pendingBuffer = this.pending;
            // The size is captured before clearing, so the dropped byte count can be credited to
            // the window after the lock is released.
            bufferSize = pendingBuffer.size();
            pendingBuffer.clear();
            // Wakes readers blocked in wait(), so they re-check and throw "stream closed".
            connection.notifyAll();
        }
        if (bufferSize > 0L) {
            ConnectionOwner connection1 = this.owner;
            TimeZone zone = TimeDefaults.INSTANCE;
            // The window is credited outside the synchronized block, and only when bytes were
            // actually dropped.
            connection1.settings.increaseWindow(bufferSize);
        }
        this.owner.cleanup();
    }

    // Rethrows checked exceptions without declaring them on the overridden method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable itself is thrown and the
        // caller's own throw statement is never reached.
        throw (T) thrown;
    }
}
