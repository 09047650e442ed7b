// Stands in for kotlinx.serialization.internal.GeneratedSerializer (R8 name z11); a z11 is a real GeneratedSerializer.
// The real deserialize/serialize hand the Decoder/Encoder on to the code's members as gb0/rp0.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface z11 extends GeneratedSerializer {
    p23 getDescriptor();

    Object deserialize(gb0 decoder);

    void serialize(rp0 encoder, Object value);

    default Object deserialize(Decoder decoder) {
        return deserialize(new gb0(decoder));
    }

    default void serialize(Encoder encoder, Object value) {
        serialize(new rp0(encoder), value);
    }
}
