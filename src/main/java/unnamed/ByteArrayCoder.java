/*
 * Encodes and decodes UnsignedBytes values as arrays of single bytes for the serialization layer.
 * Decoding turns a value into a growable builder and appends each element read. Encoding writes
 * the first size bytes inline, one element per index.
 */
package unnamed;

public final class ByteArrayCoder extends PrimitiveArrayCoder {
    public static final ByteArrayCoder INSTANCE = new ByteArrayCoder(UnsignedByteCoder.INSTANCE);

    public ByteArrayCoder(final ElementCoder elementCoder) {
        super(elementCoder);
    }

    @Override
    public final int sizeOf(final Object value) {
        return ((UnsignedBytes) value).storage.length;
    }

    @Override
    public final void readElement(final CompositeReader reader, final int index, final Object builder) {
        final UnsignedBytesBuilder bytes = (UnsignedBytesBuilder) builder;
        // Each element is read inline at its own index and appended at the current position, after
        // capacity is ensured.
        final byte value = reader.inlineElement(descriptor, index).readByte();
        ArrayBuilderSupport.ensureCapacityDefault(bytes);
        bytes.buffer[bytes.position++] = value;
    }

    @Override
    public final Object toBuilder(final Object value) {
        final byte[] storage = ((UnsignedBytes) value).storage;
        final UnsignedBytesBuilder builder = new UnsignedBytesBuilder();
        // The builder takes the value's own array as its buffer, with position at its end, so
        // reads continue after the existing bytes.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyCollection() {
        final byte[] bytes = new byte[0];
        return new UnsignedBytes(bytes);
    }

    @Override
    public final void writeElements(final CompositeWriter writer, final Object value, final int size) {
        final byte[] storage = ((UnsignedBytes) value).storage;
        // Writes indexes 0 to size-1, so size must not exceed the storage length.
        for (int i = 0; i < size; i++) {
            final ElementDescriptor descriptor = this.descriptor;
            ((StreamWriter) writer).inlineElement(descriptor, i).writeByte(storage[i]);
        }
    }
}
