/*
 * Adapts sockets from the Bouncy Castle JSSE provider for application-protocol negotiation. A
 * static probe records whether that provider's class can be loaded. The instance methods cast the
 * socket to the Bouncy Castle socket type, then read the negotiated protocol from it or write the
 * offered protocol list to it.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpnProvider implements TlsSocketAdapter2 {
   public static final boolean AVAILABLE;
   public static final AlpnProviderInstance INSTANCE = new AlpnProviderInstance();

   static {
      boolean available;
      label32: {
         try {
            // Passing false for initialization only checks that the class can be found, without
            // running its static initializer; a ClassNotFoundException leaves AVAILABLE false.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, AlpnLoaderHolder.class.getClassLoader());
         } catch (ClassNotFoundException e) {
            available = false;
            break label32;
         }

         available = true;
      }

      AVAILABLE = available;
   }

   @Override
   public final boolean getAvailable() {
      return AVAILABLE;
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
      // Null and the empty string both map to null, so callers see a single value for "no protocol
      // negotiated".
      return protocol != null && !protocol.equals("") ? protocol : null;
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      return false;
   }

   @Override
   public final void setProtocols(SSLSocket socket, String hostName, List protocols) {
      // getClass() throws NullPointerException when protocols is null, before the socket is
      // touched.
      protocols.getClass();
      if (this.matchesSocket(socket)) {
         BCSSLSocket bcSocket = (BCSSLSocket) socket;
         BCSSLParameters parameters = bcSocket.getParameters();
         PlatformBase platform = PlatformState.sharedState;
         List names = PlatformBridge.protocolNames(protocols);
         Object[] nameArray = names.toArray(new String[0]);
         parameters.setApplicationProtocols((String[]) nameArray);
         // The changed parameters only reach the socket through this setParameters call.
         bcSocket.setParameters(parameters);
      }

   }
}
