// Stands in for kotlinx.serialization.internal.LongSerializer.INSTANCE under the name the code uses.
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class LongValueSerializer {
    public static final LongSerializer INSTANCE = LongSerializer.INSTANCE;
    public static final LongSerializer instance = LongSerializer.INSTANCE;
}
