/*
 * Declares a boolean test on an SSLSocket, a setup taking hostname and protocols, a String read
 * and a no-argument boolean.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** Adapter that configures TLS on SSL sockets. */
public interface v63 {

  boolean a(SSLSocket sslSocket);

  void d(SSLSocket sslSocket, String hostname, List protocols)
      throws IOException, NoSuchMethodException;

  String b(SSLSocket sslSocket) throws NoSuchMethodException;

  boolean c();
}
