/*
 * Contract for adapters that recognize an SSLSocket and build a TlsSocketAdapter2 for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    TlsSocketAdapter2 createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
