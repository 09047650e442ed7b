/*
 * Registers a RegisteredFunction factory once, when the class is initialised. FunctionFactory(1)
 * is wrapped for RegisteredFunction, placed at level 2, wrapped again, and passed to
 * RegistrationHelper.register.
 */
package unnamed;

public final class FunctionRegistrar implements Visitor2 {

    public static final FunctionRegistrar INSTANCE = new FunctionRegistrar();

    static {
        Class<RegisteredFunction> type = RegisteredFunction.class;
        RegistrationHelper.register(RegistrationHelper.wrapForClass(RegisteredFunction.class,
                RegistrationHelper.atLevel(RegistrationHelper.wrapForClass(type, new FunctionFactory(1)), 2)));
    }

    // Never accepts anything: both paths throw.
    @Override
    public final void visit(Object obj, Object acceptor) {
        if (obj == null) {
            // The cast runs before throw null, so a non-Visitor acceptor fails with
            // ClassCastException instead of NullPointerException.
            Visitor visitor = (Visitor) acceptor;
            throw null;
        }
        throw new ClassCastException();
    }

}
