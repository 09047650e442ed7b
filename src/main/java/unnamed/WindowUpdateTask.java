/*
 * Passes a stream id and increment to the connection's w.r call. If that throws IOException, the
 * connection's a method is called with PROTOCOL_ERROR as both codes, together with the exception.
 * Returns tp3.a either way.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask implements ey0 {
    public final v61 stream;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(v61 http2Connection, int i, long j) {
        this.stream = http2Connection;
        this.streamId = i;
        this.increment = j;
    }

    @Override
    public final Object a() {
        v61 http2Connection = this.stream;
        int i = this.streamId;
        long j = this.increment;
        try {
            http2Connection.w.r(i, j);
        } catch (IOException e) {
            jq0 errorCode = jq0.PROTOCOL_ERROR;
            http2Connection.a(errorCode, errorCode, e);
        }
        return tp3.a;
    }
}
