/*
 * Serializes boolean arrays one element at a time. Decoding appends each decoded element to a
 * BooleanBuilder, and encoding writes the leading elements of the array under their own indices.
 */
package unnamed;

public final class BooleanArrayCodec extends PrimitiveCodec {
    public static final BooleanArrayCodec INSTANCE = new BooleanArrayCodec(BooleanSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object objArr) {
        boolean[] zArr = (boolean[]) objArr;
        return zArr.length;
    }

    public BooleanArrayCodec(BinarySerializer eSerializer) {
        super(eSerializer);
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        BooleanBuilder builder2 = (BooleanBuilder) builder;
        // The element is decoded before any room is reserved, so a decode failure leaves the
        // builder unchanged.
        boolean decodeBooleanElement = decoder.decodeBooleanElement(descriptor, index);
        // Room must be reserved first so the write at position size stays inside values and size
        // can then grow by one.
        GrowableBuffer.reserve(builder2);
        boolean[] zArr = builder2.values;
        int i = builder2.size;
        builder2.size = i + 1;
        zArr[i] = decodeBooleanElement;
    }

    @Override
    public final Object toBuilder(Object objArr) {
        boolean[] zArr = (boolean[]) objArr;
        BooleanBuilder builder = new BooleanBuilder();
        builder.values = zArr;
        builder.size = zArr.length;
        // The builder starts from the given array and its length, then asks for room for at least
        // 10 values before any further appends.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new boolean[0];
    }

    @Override
    public final void writeArray(CompositeEncoder encoder, Object objArr, int i) {
        boolean[] zArr = (boolean[]) objArr;
        // Only the first i elements are written, and each one's array position is also its element
        // index.
        for (int i2 = 0; i2 < i; i2++) {
            boolean z = zArr[i2];
            ((CompositeEncoderImpl) encoder).encodeBooleanElement(this.descriptor, i2, z);
        }
    }
}
