/*
 * Class loading runs ib3.s over nested ib3.e and ib3.k calls on ir4.class; a() throws on every
 * call.
 */
package unnamed;

public final class v65 implements x02 {

  public static final v65 a = new v65();

  static {
    ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(ir4.class, ib3.k(ib3.e(ir4.class,
        ib3.k(ib3.e(ir4.class, new rq4(1)), 2)), 3)), 4)));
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
