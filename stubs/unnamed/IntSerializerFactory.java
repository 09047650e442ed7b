// Stands in for kotlinx.serialization.internal.IntSerializer.INSTANCE under the name the code uses.
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class IntSerializerFactory {
    public static final IntSerializer INSTANCE = IntSerializer.INSTANCE;
}
