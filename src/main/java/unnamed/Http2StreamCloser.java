package unnamed;

import java.io.IOException;

/**
 * Runs as a task that discards a set number of bytes from a source, passes the stream id with
 * jq0.CANCEL to the connection, and then removes the stream id from connection.y. An IOException
 * from any step is swallowed, and the task returns tp3.a.
 */
public final class Http2StreamCloser implements ey0 {
    public final v61 connection;
    public final int streamId;
    public final im source;
    public final int bytesToDiscard;

    @Override
    public final Object a() {
        v61 connection = this.connection;
        int streamId = this.streamId;
        im source = this.source;
        int bytesToDiscard = this.bytesToDiscard;

        try {
            // keeps the IOException handler valid whatever the callees declare
            if (false) {
                throw (IOException) null;
            }
            connection.k.getClass();
            source.skip((long) bytesToDiscard);
            connection.w.p(streamId, jq0.CANCEL);
            // Only the map removal holds the connection's monitor; the skip and the cancel call
            // run outside it.
            synchronized (connection) {
                connection.y.remove(streamId);
            }
        } catch (IOException ignored) {
        }

        return tp3.a;
    }

    public Http2StreamCloser(v61 connection, int streamId, im source, int bytesToDiscard, boolean finished) {
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.bytesToDiscard = bytesToDiscard;
    }
}
