/*
 * Class loading runs ib3.s over twelve nested ib3.h and ib3.n levels on bw4.class, starting from
 * hv4(1) and numbered 2 to 12 outward. The shared instance's a method throws for every input:
 * NullPointerException when value is null, ClassCastException otherwise.
 */
package unnamed;

public final class v66 implements x02 {

  public static final v66 a = new v66();

  static {
    ib3.s(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class,
        ib3.n(ib3.h(bw4.class, new hv4(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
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
