/*
 * Timeout hooks for one socket. newTimeoutException builds a SocketTimeoutException with the
 * message "timeout", chaining the cause when one is given. closeTimedOutSocket closes the socket
 * and logs failures as warnings instead of throwing.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends PoolableObject {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException e = new SocketTimeoutException("timeout");
      if (cause != null) {
        e.initCause(cause);
      }
      return e;
    }

    @Override
    public final void closeTimedOutSocket() {
        Socket socket = this.socket;
        try {
          socket.close();
        } catch (AssertionError e) {
          // Only AssertionErrors that TimeoutLog.isIgnorable accepts are logged; others propagate.
          if (!TimeoutLog.isIgnorable(e)) throw e;
          TimeoutLog.LOG.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (Exception e) {
          TimeoutLog.LOG.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
