// Stand-in for kotlinx.coroutines.DebugStringsKt (R8 name fb0): a = hexAddress.
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class fb0 {
    public static String a(Object obj) {
        return DebugStringsKt.getHexAddress(obj);
    }
}
