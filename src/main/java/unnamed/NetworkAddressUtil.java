/*
 * Decides whether a URL points at this machine or a private network, answering true at once for
 * the "https" scheme. Otherwise it lowercases the host, strips a bracketed IPv6 form, and checks
 * it against local names, IPv6 local prefixes, and private or loopback IPv4 ranges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

public abstract class NetworkAddressUtil {
    public static final boolean isLocalOrPrivateUrl(HttpUrl parsedUrl) {
        // When tb1.a matches the scheme against "https", the result is true without the host ever
        // being examined.
        if (tb1.a(parsedUrl.scheme(), "https")) {
            return true;
        }
        // The host is lowercased with Locale.ROOT, so the name and prefix comparisons below don't
        // depend on the device locale.
        String host = parsedUrl.host().toLowerCase(Locale.ROOT);
        // Bracketed IPv6 literal
        if ((host.length() >= 2) && wa3.O("[", host) && eb3.i(host, "]", false)) {
            host = host.substring(1, host.length() - 1);
        }
        if (host.equals("localhost") || eb3.i(host, ".local", false)) {
            return true;
        }
        // Hosts that pass the wa3.s ':' test are treated as IPv6. Only "::1" or the fc, fd and fe8
        // to feb prefix tests can make them true, and the IPv4 checks are never reached.
        if (wa3.s(host, ':')) {
            return host.equals("::1") || eb3.p(host, "fc", false) || eb3.p(host, "fd", false) || eb3.p(host, "fe8", false) || eb3.p(host, "fe9", false) || eb3.p(host, "fea", false) || eb3.p(host, "feb", false);
        }
        List parts = wa3.N(host, new String[]{"."});
        // Anything that isn't exactly four dot-separated pieces, such as "example.com", counts as
        // not local.
        if (parts.size() != 4) {
            return false;
        }
        ArrayList octets = new ArrayList(z30.l(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            octets.add(kotlin.text.StringsKt.toIntOrNull((String) it.next()));
        }
        if (!octets.isEmpty()) {
            Iterator it2 = octets.iterator();
            while (it2.hasNext()) {
                Integer octet = (Integer) it2.next();
                if (octet == null || octet.intValue() < 0 || octet.intValue() > 255) {
                    return false;
                }
            }
        }
        Object firstOctet = octets.get(0);
        int first = ((Number) firstOctet).intValue();
        Object secondOctet = octets.get(1);
        int second = ((Number) secondOctet).intValue();
        return first == 127 || first == 10 || (first == 192 && second == 168) || ((first == 172 && 16 <= second && second < 32) || (first == 169 && second == 254));
    }
}
