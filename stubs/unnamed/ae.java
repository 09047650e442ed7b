// Stands in for kotlinx.serialization.internal.ArrayListSerializer (R8 name ae): a KSerializer that hands every call
// on to a real ArrayListSerializer of the element serializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ae implements KSerializer {
    public final KSerializer serializer;

    public ae(KSerializer element) {
        this.serializer = new ArrayListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return this.serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serializer.serialize(encoder, value);
    }
}
