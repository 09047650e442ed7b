// Stands in for kotlinx.serialization.internal.StringSerializer.INSTANCE (R8 name).
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class va3 {
    public static final StringSerializer a = StringSerializer.INSTANCE;
}
