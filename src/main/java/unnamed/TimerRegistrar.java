/*
 * A single shared x02 instance whose static block runs once on class load. It nests four ib3.e
 * calls on ir4.class around an rq4 built with 1, linked by ib3.k with the counts 2, 3 and 4.
 */
package unnamed;

public final class TimerRegistrar implements x02 {

    public static final TimerRegistrar INSTANCE = new TimerRegistrar();

    static {
        ib3.s(ib3.e(ir4.class,
                ib3.k(ib3.e(ir4.class,
                        ib3.k(ib3.e(ir4.class,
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
