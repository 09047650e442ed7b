/*
 * Singleton x02. Its static initializer nests ib3.i and ib3.o calls over q05 with the values 1 to
 * 4, starting from a new yz4(1), and hands the result to ib3.s. a() never returns normally: a null
 * instance throws NullPointerException, and anything else throws ClassCastException.
 */
package unnamed;

public final class ReflectionSetupD implements x02 {
    public static final ReflectionSetupD INSTANCE;

    static {
        ReflectionSetupD reflectionSetupD = new ReflectionSetupD();
        INSTANCE = reflectionSetupD;
        Class<q05> targetClass = q05.class;
        ib3.s(ib3.i(q05.class, ib3.o(ib3.i(targetClass, ib3.o(ib3.i(targetClass, ib3.o(ib3.i(targetClass, new yz4(1)), 2)), 3)), 4)));
    }

    public ReflectionSetupD() {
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
