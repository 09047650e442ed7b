// Stands in for kotlinx.serialization.encoding.CompositeEncoder (R8 name l60): d = shouldEncodeElementDefault,
// m = encodeNullableSerializableElement, a = endStructure.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface l60 {
    boolean d(SerialDescriptor descriptor);

    void m(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void a(SerialDescriptor descriptor);
}
