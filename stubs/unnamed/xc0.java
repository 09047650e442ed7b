// Stands in for an R8 outline class: b(index) throws kotlinx.serialization.UnknownFieldException.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class xc0 {
    public static void b(int index) {
        throw new UnknownFieldException(index);
    }
}
