/*
 * Serializes byte arrays one element at a time. Writing encodes each byte after its index, and
 * reading appends each decoded byte to a growable builder. A builder can be seeded from an
 * existing array, so decoded bytes are added after its contents.
 */
package unnamed;

public final class ByteArraySerializer extends PrimitiveArraySerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializer.INSTANCE);
    public ByteArraySerializer(BinarySerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        byte[] bs = (byte[]) obj;
        // The getClass() call here throws NullPointerException when obj is null, before length is
        // read.
        bs.getClass();
        return bs.length;
    }

    @Override
    public final void readElement(CompositeDecoder dec, int i, Object ab) {
        ByteArrayBuilder b = (ByteArrayBuilder) ab;
        b.getClass();
        byte byte_ = dec.decodeByteElement(this.descriptor, i);
        GrowableBuffer.ensureCapacityDefault(b);
        // Capacity is ensured first, then the byte goes at index size, and size then grows by one.
        b.data[b.size++] = byte_;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bs = (byte[]) obj;
        bs.getClass();
        ByteArrayBuilder b = new ByteArrayBuilder();
        b.data = bs;
        // Size starts at the array's full length, so a 4-byte array gives size 4 and the next
        // element is appended at index 4.
        b.size = bs.length;
        b.ensureCapacity(10);
        return b;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeContent(CompositeEncoder enc, Object obj, int i) {
        byte[] bytes;
        bytes = (byte[]) obj;
        enc.getClass();
        bytes.getClass();
        // Only the first i elements are written, so i must not exceed the array's length.
        for (int index = 0; index < i; index++) {
            byte byte_ = bytes[index];
            // The encoder must be a CompositeEncoderImpl, or this cast throws ClassCastException.
            CompositeEncoderImpl enc2 = (CompositeEncoderImpl) enc;
            PrimitiveArrayDescriptor d = this.descriptor;
            d.getClass();
            enc2.encodeElement(d, index);
            enc2.encodeByte(byte_);
        }
    }
}
