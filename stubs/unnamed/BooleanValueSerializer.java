// Stands in for kotlinx.serialization.internal.BooleanSerializer.INSTANCE under the name the code uses.
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;

public final class BooleanValueSerializer {
    public static final BooleanSerializer instance = BooleanSerializer.INSTANCE;
}
