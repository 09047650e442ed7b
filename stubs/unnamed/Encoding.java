// Stands in for okhttp3.internal.http.ExchangeCodec (internal): the codec whose raw socket streams an upgrade takes over.
package unnamed;

import okio.Sink;
import okio.Source;

public interface Encoding {
    Streams openTrailers();

    interface Streams {
        Source input();

        Sink output();
    }
}
