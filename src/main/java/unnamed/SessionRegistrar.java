/*
 * A single shared x02 instance whose static block runs once. It nests two ib3.f calls on sr4.class
 * around an fr4 built with 1, with ib3.l and the count 2 between them.
 */
package unnamed;

public final class SessionRegistrar implements x02 {

    public static final SessionRegistrar INSTANCE = new SessionRegistrar();

    static {
        ib3.s(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, new fr4(1)), 2)));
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
