package unnamed;

import java.net.InetAddress;

import okhttp3.HttpUrl;

/**
 * Whether a custom base URL may carry an API key: https anywhere, plain http only to this device or
 * the local network.
 */
public final class BaseUrlValidator {
    public static boolean isValid(HttpUrl url) {
        if (url.isHttps()) {
            return true;
        }
        String host = url.host();
        if (host.equals("localhost") || host.endsWith(".local")) {
            return true;
        }
        // Only IP literals are checked further: InetAddress parses those without a lookup.
        if (!host.matches("[0-9.]+") && host.indexOf(':') < 0) {
            return false;
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isSiteLocalAddress() || address.isLinkLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }
}
