// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (R8 name yh2, l = addElement); a yh2 is
// a real PluginGeneratedSerialDescriptor.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class yh2 extends PluginGeneratedSerialDescriptor implements p23 {
    public yh2(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
