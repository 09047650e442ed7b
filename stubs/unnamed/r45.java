// Stand-in for kotlin.io.CloseableKt (R8 name r45, a = closeFinally) under the name the code uses.
package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class r45 {
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
