/*
 * Encodes and decodes char arrays one char at a time against the shared descriptor: serializeItems
 * writes chars, and readElement appends each decoded char to a CharArrayBuilder, which toBuilder
 * can seed from an existing array.
 */
package unnamed;

public final class CharArraySerializer extends CollectionSerializer {

    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

    public CharArraySerializer(BinarySerializer binarySerializer) {
        super(binarySerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        char[] objCast = (char[]) obj;
        objCast.getClass();
        return objCast.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object obj) {
        CharArrayBuilder builder = (CharArrayBuilder) obj;
        builder.getClass();
        char value = decoder.decodeCharElement(this.descriptor, index);
        // The slot comes from builder.length, not from index, so chars are stored in the order
        // they are read.
        ArrayBuilderSupport.ensureDefaultCapacity(builder);
        builder.buffer[builder.length++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] objCast = (char[]) obj;
        objCast.getClass();
        CharArrayBuilder builder = new CharArrayBuilder();
        char[] buffer = objCast;
        // The builder takes the given array itself as its buffer, with length equal to the array
        // length, e.g. 3 for a 3-char array.
        builder.buffer = buffer;
        builder.length = buffer.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object createBuilder() {
        return new char[0];
    }

    @Override
    public final void serializeItems(CompositeEncoder objEncoder, Object obj, int size) {
        char[] iterator = (char[]) obj;
        objEncoder.getClass();
        iterator.getClass();
        int itemIndex = 0;
        // size comes from the caller; a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        while (itemIndex < size) {
            char item = iterator[itemIndex];
            CompositeEncoderImpl encoder = (CompositeEncoderImpl) objEncoder;
            SerialDescriptor serialDescriptor = this.descriptor;
            serialDescriptor.getClass();
            encoder.beginElement(serialDescriptor, itemIndex);
            encoder.encodeChar(item);
            itemIndex++;
        }
    }
}
