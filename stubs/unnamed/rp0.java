// Stands in for kotlinx.serialization.encoding.Encoder (R8 name rp0, b = beginStructure); hands on to the real Encoder.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class rp0 {
    public final Encoder encoder;

    public rp0(Encoder encoder) {
        this.encoder = encoder;
    }

    public final l60 b(SerialDescriptor descriptor) {
        return new pa3(this.encoder.beginStructure(descriptor));
    }
}
