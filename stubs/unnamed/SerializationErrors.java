// Stands in for kotlinx.serialization.internal.PluginExceptionsKt (throwMissingFieldException) and the
// UnknownFieldException thrown for an unknown element index, under the name the code uses.
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SerializationErrors {
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
