// Stands in for kotlinx.serialization.UnknownFieldException's throw in generated serializers (unknownField).
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class DecodeErrors {
    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
