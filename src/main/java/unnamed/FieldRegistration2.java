/*
 * Exposes a shared INSTANCE; class initialization feeds ib3.s ten nested ib3.f calls on sr4.class,
 * starting from new fr4(1) and tagged through ib3.l with the numbers 2 to 10.
 */
package unnamed;

public final class FieldRegistration2 implements x02 {
    public static final FieldRegistration2 INSTANCE = new FieldRegistration2();

    static {
        ib3.s(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(
                ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(
                ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(
                ib3.f(sr4.class, new fr4(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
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
