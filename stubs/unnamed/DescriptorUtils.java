// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt under the name the code uses.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class DescriptorUtils {
    public static int combine(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParams);
    }
}
