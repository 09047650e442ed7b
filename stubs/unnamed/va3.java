// Stands in for kotlinx.serialization.internal.StringSerializer (R8 name va3, a = INSTANCE): a KSerializer that hands
// every call on to the real StringSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class va3 implements KSerializer {
    public static final va3 a = new va3();
    public final KSerializer serializer = StringSerializer.INSTANCE;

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
