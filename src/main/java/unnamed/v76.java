/*
 * Class loading runs ib3.s over two nested ib3.i and ib3.o levels on q05.class; a() throws for
 * every value.
 */
package unnamed;

public final class v76 implements x02 {

  public static final v76 a = new v76();

  static {
    ib3.s(ib3.i(q05.class, ib3.o(ib3.i(q05.class, new yz4(1)), 2)));
  }

  @Override
  public final void a(Object value, Object context) {
    if (value == null) {
      y02 encoderContext = (y02) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
