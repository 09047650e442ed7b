/*
 * Consumer whose action depends on kind. Kind 0 passes the value as a ByteBuffer to
 * ByteBuffersDataOutput.c, and any other kind passes it as an InetSocketAddress to
 * LockVerifyServer.a. A value of any other type fails the cast.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

import org.apache.lucene.store.ByteBuffersDataOutput;
import org.apache.lucene.store.LockVerifyServer;

public final class SwitchConsumer implements Consumer {
    public final int kind;

    public SwitchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ByteBuffersDataOutput.c((ByteBuffer) value);
                return;
            default:
                LockVerifyServer.a((InetSocketAddress) value);
                return;
        }
    }
}
