// Stands in for kotlinx.serialization.internal.DoubleSerializer.INSTANCE under the name the code uses.
package unnamed;

import kotlinx.serialization.internal.DoubleSerializer;

public final class DoubleValueSerializer {
    public static final DoubleSerializer INSTANCE = DoubleSerializer.INSTANCE;
}
