// Stands in for kotlinx.serialization.internal.EnumSerializer (R8 name iq0): a KSerializer that hands every call on
// to a real EnumSerializer of the serial name and values.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

public final class iq0 implements KSerializer {
    public final KSerializer serializer;

    public iq0(String serialName, Enum[] values) {
        this.serializer = new EnumSerializer(serialName, values);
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
