/*
 * Singleton x02. Its static initializer nests ib3.e and ib3.k calls over ir4 with the values 1, 2
 * and 3 and hands the result to ib3.s. a() never returns normally: a null instance throws
 * NullPointerException, and any other instance throws ClassCastException.
 */
package unnamed;

public final class ReflectionSetupC implements x02 {
    public static final ReflectionSetupC INSTANCE;

    static {
        ReflectionSetupC reflectionSetupC = new ReflectionSetupC();
        INSTANCE = reflectionSetupC;
        Class<ir4> targetClass = ir4.class;
        ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(targetClass, ib3.k(ib3.e(targetClass, new rq4(1)), 2)), 3)));
    }

    public ReflectionSetupC() {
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
