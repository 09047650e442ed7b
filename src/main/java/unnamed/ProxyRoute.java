/*
 * Value for one connection route: the target address, the proxy to use and the socket address.
 * Equality covers all three, and the text form shows the host and port and, when they differ from
 * the host, the resolved endpoint.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {

    public final j3 address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(j3 address, Proxy proxy, InetSocketAddress socketAddress) {
        // socketAddress must be non-null; getClass throws a NullPointerException otherwise.
        socketAddress.getClass();
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ProxyRoute) {
            ProxyRoute proxyRoute = (ProxyRoute) obj;
            if (proxyRoute.address.equals(this.address) && proxyRoute.proxy.equals(this.proxy) && tb1.a(proxyRoute.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals ((17*31 + address hash)*31 + proxy hash)*31 + socket hash, since 527 is 17*31.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String canonicalHostName;
        StringBuilder sb = new StringBuilder();
        ParsedUrl parsedUrl = this.address.h;
        String str = parsedUrl.host;
        InetSocketAddress inetSocketAddress = this.socketAddress;
        InetAddress address2 = inetSocketAddress.getAddress();
        // An unresolved socket address has no InetAddress, so the resolved host stays null and is
        // printed as <unresolved>.
        if (address2 == null || (canonicalHostName = address2.getHostAddress()) == null) {
            canonicalHostName = null;
        } else {
            canonicalHostName = AddressFormat.canonicalize(canonicalHostName);
        }
        int i = parsedUrl.port;
        // A host containing a colon is printed in brackets, as in [::1], so its colons are not
        // read as a port separator.
        if (wa3.s(str, ':')) {
            sb.append("[");
            sb.append(str);
            sb.append("]");
        } else {
            sb.append(str);
        }
        // The URL port is printed when it differs from the socket port, or when the host already
        // equals the resolved address.
        if (i != inetSocketAddress.getPort() || str.equals(canonicalHostName)) {
            sb.append(":");
            sb.append(i);
        }
        // When the host name differs from the resolved address, the text goes on with " at " for a
        // direct route or " via proxy " otherwise, then the resolved address and the socket port.
        if (!str.equals(canonicalHostName)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                sb.append(" at ");
            } else {
                sb.append(" via proxy ");
            }
            if (canonicalHostName == null) {
                sb.append("<unresolved>");
            } else if (wa3.s(canonicalHostName, ':')) {
                sb.append("[");
                sb.append(canonicalHostName);
                sb.append("]");
            } else {
                sb.append(canonicalHostName);
            }
            sb.append(":");
            sb.append(inetSocketAddress.getPort());
        }
        return sb.toString();
    }
}
