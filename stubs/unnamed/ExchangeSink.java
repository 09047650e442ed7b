// Stands in for okhttp3.internal.connection.Exchange.RequestBodySink (internal): writes through to the delegate.
package unnamed;

import okio.ForwardingSink;
import okio.Sink;

public class ExchangeSink extends ForwardingSink implements OutputChannel {
    public final Object exchange;
    public final long contentLength;
    public final boolean socketStream;

    public ExchangeSink(Object exchange, Sink delegate, long contentLength, boolean socketStream) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.socketStream = socketStream;
    }
}
