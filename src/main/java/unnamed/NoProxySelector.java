/*
 * A ProxySelector that routes every connection directly. select returns a list built by y30.e from
 * Proxy.NO_PROXY, and connection failures are ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        // A null uri goes to NullChecks.fail with the given message instead of returning a list.
        if (uri != null) {
            return y30.e(Proxy.NO_PROXY);
        }
        NullChecks.fail("uri must not be null");
        return null;
    }
}
