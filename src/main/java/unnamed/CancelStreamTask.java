/*
 * Cancels one HTTP/2 stream when invoked as a Supplier. It writes a reset frame with the CANCEL
 * code for the stored stream id, then drops that id from the connection's currentPushRequests
 * while holding the connection's monitor. invoke delegates to call, which returns Unit.INSTANCE
 * whether or not the write succeeded.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelStreamTask implements Supplier {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the four-argument one; call switches
     * on it, and both branches run the same reset-and-remove steps.
     */
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final List headers;

    public CancelStreamTask(Http2Connection http2Connection, int i, List list) {
        this.kind = 0;
        this.connection = http2Connection;
        this.streamId = i;
        this.headers = list;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return call();
    }

    public final Object call() {
        switch (this.kind) {
            case 0:
                Http2Connection http2Connection = this.connection;
                int i = this.streamId;
                // getClass on pushObserver throws a NullPointerException before any frame is
                // written if the connection has no push observer.
                http2Connection.pushObserver.getClass();
                try {
                    // lets javac accept the IOException handler below
                    if (false) {
                        throw (IOException) null;
                    }
                    // The reset is written before the removal, so if rstStream throws an
                    // IOException the catch below skips the removal and the id stays in
                    // currentPushRequests.
                    http2Connection.writer.rstStream(i, ErrorCode.CANCEL);
                    synchronized (http2Connection) {
                        http2Connection.currentPushRequests.remove(i);
                    }
                } catch (IOException unused) {
                }
                return Unit.INSTANCE;
            default:
                Http2Connection http2Connection2 = this.connection;
                int i2 = this.streamId;
                http2Connection2.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection2.writer.rstStream(i2, ErrorCode.CANCEL);
                    synchronized (http2Connection2) {
                        http2Connection2.currentPushRequests.remove(i2);
                    }
                } catch (IOException unused2) {
                }
                return Unit.INSTANCE;
        }
    }

    public CancelStreamTask(Http2Connection http2Connection, int i, List list, boolean z) {
        this.kind = 1;
        this.connection = http2Connection;
        this.streamId = i;
        this.headers = list;
    }
}
