// Stands in for the encoder behind kotlinx.serialization.encoding.CompositeEncoder (R8 name pa3): y = encodeStringElement,
// r = encodeBooleanElement, x = encodeSerializableElement, w = encodeLongElement, plus l60's members; hands on to the real CompositeEncoder.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class pa3 implements l60 {
    public final CompositeEncoder encoder;

    public pa3(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public final void y(SerialDescriptor descriptor, int index, String value) {
        this.encoder.encodeStringElement(descriptor, index, value);
    }

    public final void r(SerialDescriptor descriptor, int index, boolean value) {
        this.encoder.encodeBooleanElement(descriptor, index, value);
    }

    public final void x(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        this.encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final void w(SerialDescriptor descriptor, int index, long value) {
        this.encoder.encodeLongElement(descriptor, index, value);
    }

    @Override
    public final boolean d(SerialDescriptor descriptor) {
        return this.encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    @Override
    public final void m(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        this.encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    @Override
    public final void a(SerialDescriptor descriptor) {
        this.encoder.endStructure(descriptor);
    }
}
