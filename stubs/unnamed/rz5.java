// Stand-in for kotlinx.serialization.internal.PluginExceptionsKt (R8 name rz5): a = throwMissingFieldException.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class rz5 {
    public static void a(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
