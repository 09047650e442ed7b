// Stands in for kotlinx-serialization-json's JsonObjectSerializer (internal in the library) under the name the code
// uses: a KSerializer that hands every call on to the real JsonObject serializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

public final class SerializerDescriptor implements KSerializer {
    public static final SerializerDescriptor INSTANCE = new SerializerDescriptor();
    public static final KSerializer serializer = JsonObject.Companion.serializer();
    public static final SerialDescriptor descriptor = serializer.getDescriptor();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
