// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the name the code uses;
// serialName, elementsCount and typeParameters expose what the real class keeps private.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {
    public final String serialName;
    public final int elementsCount;
    public final Lazy typeParameters = LazyKt.lazy(() -> getTypeParameterDescriptors$kotlinx_serialization_core());

    public GeneratedDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.serialName = serialName;
        this.elementsCount = elementsCount;
    }
}
