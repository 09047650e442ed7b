// Stands in for kotlinx.serialization.internal.StringSerializer.INSTANCE under the name the code uses.
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class StringValueSerializer {
    public static final StringSerializer INSTANCE = StringSerializer.INSTANCE;
    public static final StringSerializer instance = StringSerializer.INSTANCE;
}
