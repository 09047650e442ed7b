/*
 * Holds a shared INSTANCE and, when the class is first initialized, hands ib3.s a chain of eight
 * nested ib3.g calls on yt4.class, seeded with new ct4(1) and tagged through ib3.m with 2 up to 8.
 */
package unnamed;

public final class ConverterRegistration2 implements x02 {
    public static final ConverterRegistration2 INSTANCE = new ConverterRegistration2();

    static {
        ib3.s(ib3.g(yt4.class, ib3.m(ib3.g(yt4.class, ib3.m(ib3.g(yt4.class, ib3.m(
                ib3.g(yt4.class, ib3.m(ib3.g(yt4.class, ib3.m(ib3.g(yt4.class, ib3.m(
                ib3.g(yt4.class, ib3.m(
                ib3.g(yt4.class, new ct4(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            y02 target = (y02) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
