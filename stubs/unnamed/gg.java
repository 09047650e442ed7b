// Stands in for the request monitor of a shrunk camera library class (R8 name gg; the library is not
// served here): b = the requests still in progress.
package unnamed;

import java.util.ArrayList;

public final class gg {
    public final Object b = new ArrayList();
}
