// Stands in for kotlinx.serialization.internal.DoubleSerializer.INSTANCE (R8 name).
package unnamed;

import kotlinx.serialization.internal.DoubleSerializer;

public final class xk0 {
    public static final DoubleSerializer a = DoubleSerializer.INSTANCE;
}
