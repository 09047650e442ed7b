// Stands in for OkHttp's internal closeQuietly under the name the code uses.
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class IoUtils {
    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
