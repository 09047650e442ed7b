/*
 * Wraps a TlsSocketAdapter that acts as a factory and lazily creates a delegate from the first
 * socket it matches; protocol setup and selected-protocol queries then go to that delegate.
 * getDelegate is synchronized, so the delegate is created at most once, and once it is set it
 * serves later sockets without a new match check.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSslSocketAdapter implements TlsSocketAdapter2 {
    public final TlsSocketAdapter socketAdapterFactory;
    public TlsSocketAdapter2 delegate;

    public DelegatingSslSocketAdapter(TlsSocketAdapter socketAdapterFactory) {
        super();
        this.socketAdapterFactory = socketAdapterFactory;
    }

    public final synchronized TlsSocketAdapter2 getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        // Until a matching socket is seen the delegate stays null, so setProtocols does nothing
        // and getSelectedProtocol returns null.
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.createSocketAdapter(sslSocket);
        }

        return this.delegate;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public final void setProtocols(SSLSocket sslSocket, String str, List list) throws IOException, NoSuchMethodException {
        // Makes a null protocol list fail with NullPointerException before any delegate is
        // created.
        list.getClass();
        TlsSocketAdapter2 delegate = this.getDelegate(sslSocket);
        if (delegate != null) {
            delegate.setProtocols(sslSocket, str, list);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        TlsSocketAdapter2 delegate = this.getDelegate(sslSocket);
        return (delegate != null) ? delegate.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final boolean isSupported() {
        // Always reports support; whether a given socket is handled is decided by matchesSocket.
        return true;
    }
}
