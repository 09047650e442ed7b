/*
 * Serializes int arrays through the pj2 base, using an hb1 builder that holds a backing array a
 * and a count b. Encoding writes each element by its index. Decoding appends each value read at
 * position b and then advances b. The default value is an empty array.
 */
package unnamed;

public final class IntArrayCodec extends pj2 {
  public static final IntArrayCodec INSTANCE = new IntArrayCodec(qb1.a);

  public IntArrayCodec(final kg1 elementSerializer) {
    super(elementSerializer);
  }

  @Override
  public final Object g(final Object array) {
    int[] values = (int[]) array;
    values.getClass();
    hb1 builder = new hb1();
    builder.a = values;
    builder.b = values.length;
    builder.b(10);
    return builder;
  }

  @Override
  public final int d(final Object array) {
    int[] values = (int[]) array;
    values.getClass();
    return values.length;
  }

  @Override
  public final void k(final l60 encoder, final Object content, final int size) {
    int[] values = (int[]) content;
    encoder.getClass();
    values.getClass();

    for (int index = 0; index < size; ++index) {
      int value = values[index];
      ((pa3) encoder).v(index, value, this.b);
    }

  }

  @Override
  public final void f(final k60 decoder, final int index, final Object builder) {
    hb1 arrayBuilder = (hb1) builder;
    arrayBuilder.getClass();
    int value = decoder.w(this.b, index);
    // nj2.c is called on the builder before the write. The value goes at the old b, which is then
    // incremented, so a builder holding 3 values stores the next one at index 3.
    nj2.c(arrayBuilder);
    int size = arrayBuilder.b++;
    arrayBuilder.a[size] = value;
  }

  @Override
  public final Object j() {
    return new int[0];
  }
}
