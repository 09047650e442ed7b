// Stands in for okhttp3.internal.connection.Exchange.ResponseBodySource (internal): reads through to the delegate.
package unnamed;

import okio.ForwardingSource;
import okio.Source;

public class ExchangeSource extends ForwardingSource implements InputChannel {
    public final Object exchange;
    public final long contentLength;
    public final boolean socketStream;

    public ExchangeSource(Object exchange, Source delegate, long contentLength, boolean socketStream) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.socketStream = socketStream;
    }
}
