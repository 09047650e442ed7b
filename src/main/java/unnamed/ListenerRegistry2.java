/*
 * A singleton x02 whose static block passes a nested ib3 chain over sr4.class to ib3.s. Its a
 * method never returns: a null first argument ends in throw null, and any other value throws
 * ClassCastException.
 */
package unnamed;

public final class ListenerRegistry2 implements x02 {
    public static final ListenerRegistry2 INSTANCE = new ListenerRegistry2();

    static {
        ib3.s(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, new fr4(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object o, Object o2) {
        if (o == null) {
            y02 context = (y02) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
