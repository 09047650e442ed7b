/*
 * Singleton x02. Its static initializer passes ib3.h over bw4 and a new hv4(1) to ib3.s. a() never
 * returns normally: a null instance throws NullPointerException, and anything else throws
 * ClassCastException.
 */
package unnamed;

public final class ReflectionSetupB implements x02 {
    public static final ReflectionSetupB INSTANCE;

    static {
        ReflectionSetupB reflectionSetupB = new ReflectionSetupB();
        INSTANCE = reflectionSetupB;
        ib3.s(ib3.h(bw4.class, new hv4(1)));
    }

    public ReflectionSetupB() {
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
