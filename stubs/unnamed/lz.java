// Stands in for a kotlinx.serialization primitive serializer (R8 name lz, a = INSTANCE). No other call site names it;
// it is neither StringSerializer (va3) nor DoubleSerializer (xk0): read here as kotlinx.serialization.internal.LongSerializer.
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class lz {
    public static final LongSerializer a = LongSerializer.INSTANCE;
}
