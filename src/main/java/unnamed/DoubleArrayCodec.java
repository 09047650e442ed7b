/*
 * Serializes double arrays element by element. Reading decodes each double and appends it to a
 * DoubleBuilder, and writing emits the leading elements of the array in order with their positions
 * as element indices.
 */
package unnamed;

public final class DoubleArrayCodec extends PrimitiveCodec {
    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec(DoubleSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object objArr) {
        double[] dArr = (double[]) objArr;
        return dArr.length;
    }

    public DoubleArrayCodec(BinarySerializer eSerializer) {
        super(eSerializer);
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        DoubleBuilder builder2 = (DoubleBuilder) builder;
        // The decode happens first, so a failing decoder never changes the builder's size.
        double decodeDoubleElement = decoder.decodeDoubleElement(descriptor, index);
        // Without this reserve the write at index size could run past the end of values. Size only
        // grows by one after room is ensured.
        GrowableBuffer.reserve(builder2);
        double[] dArr = builder2.values;
        int i = builder2.size;
        builder2.size = i + 1;
        dArr[i] = decodeDoubleElement;
    }

    @Override
    public final Object toBuilder(Object objArr) {
        double[] dArr = (double[]) objArr;
        DoubleBuilder builder = new DoubleBuilder();
        builder.values = dArr;
        builder.size = dArr.length;
        // The builder takes over the given array and its length as its contents, then requests
        // capacity for at least 10 values.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new double[0];
    }

    @Override
    public final void writeArray(CompositeEncoder encoder, Object objArr, int i) {
        double[] dArr = (double[]) objArr;
        // Writes exactly i doubles; elements at or beyond i are ignored.
        for (int i2 = 0; i2 < i; i2++) {
            double d = dArr[i2];
            ((CompositeEncoderImpl) encoder).encodeDoubleElement(this.descriptor, i2, d);
        }
    }
}
