/*
 * A singleton x02 whose static block passes a nested ib3 chain over bw4.class to ib3.s. a never
 * returns: a null first argument ends in throw null, and anything else throws ClassCastException.
 */
package unnamed;

public final class SecondaryRegistry implements x02 {
    public static final SecondaryRegistry INSTANCE = new SecondaryRegistry();

    static {
        ib3.s(ib3.h(bw4.class, ib3.n(ib3.h(bw4.class, ib3.n(ib3.h(bw4.class, new hv4(1)), 2)), 3)));
    }

    @Override
    public final void a(Object arg2, Object arg3) {
        if (arg2 == null) {
            y02 context = (y02) arg3;
            throw null;
        }
        throw new ClassCastException();
    }
}
