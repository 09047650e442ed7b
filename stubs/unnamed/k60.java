// Stands in for kotlinx.serialization.encoding.CompositeDecoder (R8 name k60): j = decodeElementIndex,
// o = decodeStringElement, r = decodeBooleanElement, i = decodeNullableSerializableElement,
// v = decodeSerializableElement, A = decodeLongElement, a = endStructure; hands on to the real CompositeDecoder.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class k60 {
    public final CompositeDecoder decoder;

    public k60(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public final int j(SerialDescriptor descriptor) {
        return this.decoder.decodeElementIndex(descriptor);
    }

    public final String o(SerialDescriptor descriptor, int index) {
        return this.decoder.decodeStringElement(descriptor, index);
    }

    public final boolean r(SerialDescriptor descriptor, int index) {
        return this.decoder.decodeBooleanElement(descriptor, index);
    }

    public final Object i(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return this.decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public final Object v(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return this.decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public final long A(SerialDescriptor descriptor, int index) {
        return this.decoder.decodeLongElement(descriptor, index);
    }

    public final void a(SerialDescriptor descriptor) {
        this.decoder.endStructure(descriptor);
    }
}
