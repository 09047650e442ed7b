/*
 * Keeps a shared INSTANCE and, on class initialization, passes ib3.s six nested ib3.i calls on
 * q05.class, seeded with new yz4(1) and tagged via ib3.o with 2 to 6.
 */
package unnamed;

public final class EventRegistration3 implements x02 {
    public static final EventRegistration3 INSTANCE = new EventRegistration3();

    static {
        ib3.s(ib3.i(q05.class, ib3.o(ib3.i(q05.class, ib3.o(ib3.i(q05.class, ib3.o(
                ib3.i(q05.class, ib3.o(ib3.i(q05.class, ib3.o(
                ib3.i(q05.class, new yz4(1)), 2)), 3)), 4)), 5)), 6)));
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
