/*
 * Singleton x02. Its static initializer nests ib3.e and ib3.k calls over ir4 with the values 1, 2
 * and 3 and passes the result to ib3.s. a() never returns normally: a null instance throws
 * NullPointerException, and anything else throws ClassCastException.
 */
package unnamed;

public final class ReflectionSetupA implements x02 {
    public static final ReflectionSetupA INSTANCE;

    static {
        ReflectionSetupA reflectionSetupA = new ReflectionSetupA();
        INSTANCE = reflectionSetupA;
        Class<ir4> targetClass = ir4.class;
        ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(targetClass, ib3.k(ib3.e(targetClass, new rq4(1)), 2)), 3)));
    }

    public ReflectionSetupA() {
        super();
    }

    @Override
    public final void a(Object instance, Object context) {
        if (instance == null) {
            y02 encoderContext = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
