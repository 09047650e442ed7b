/*
 * Builds an adapter registry once, when the class loads, from a description of EncodedRecord with
 * a codec factory, and exposes one shared instance whose accept never returns normally.
 */
package unnamed;

public final class NullSafeCodec implements Visitor2 {
  public static final NullSafeCodec INSTANCE = new NullSafeCodec();

  static {
    AdapterRegistry.build(
      AdapterRegistry.describe(
        EncodedRecord.class,
        new CodecFactory(1)
      )
    );
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    if (obj == null) {
      AcceptorTarget target = (AcceptorTarget) obj2;
      throw null;
    } else {
      throw new ClassCastException();
    }
  }
}
