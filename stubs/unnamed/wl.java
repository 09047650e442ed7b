// Stands in for kotlinx.serialization.internal.BooleanSerializer (R8 name wl, a = INSTANCE): a KSerializer that hands
// every call on to the real BooleanSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.BooleanCompanionObject;

public final class wl implements KSerializer {
    public static final wl a = new wl();
    public final KSerializer serializer = BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE);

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
