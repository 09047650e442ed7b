// Stands in for kotlinx.serialization.internal.IntSerializer.INSTANCE (R8 name).
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class qb1 {
    public static final IntSerializer a = IntSerializer.INSTANCE;
}
