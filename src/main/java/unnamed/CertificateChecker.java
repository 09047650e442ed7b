/*
 * Abstract hook that takes a string and a list and returns a list of peer certificates, and may
 * throw SSLPeerUnverifiedException.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChecker {
    public abstract List getPeerCertificates(String str, List list) throws SSLPeerUnverifiedException;
}
