// Stands in for kotlinx.serialization.encoding.Decoder (R8 name gb0, b = beginStructure); hands on to the real Decoder.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class gb0 {
    public final Decoder decoder;

    public gb0(Decoder decoder) {
        this.decoder = decoder;
    }

    public final k60 b(SerialDescriptor descriptor) {
        return new k60(this.decoder.beginStructure(descriptor));
    }
}
