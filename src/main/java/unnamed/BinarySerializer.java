package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

// Serializer contract: encodes a value, decodes it and describes its structure.
public interface BinarySerializer {
    // Encodes a value
    void serialize(ValueEncoder encoder, Object value);

    // Decodes a value
    Object deserialize(Decoder decoder);

    // Returns the serial descriptor that defines the structure of the data
    SerialDescriptor getDescriptor();
}
