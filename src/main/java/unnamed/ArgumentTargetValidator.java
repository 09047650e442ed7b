/*
 * Registers a four-level chain of argument holders for ArgumentTarget when the class loads, and
 * exposes a shared visitor whose check always ends in an exception.
 */
package unnamed;

public final class ArgumentTargetValidator implements Visitor2 {

    public static final ArgumentTargetValidator INSTANCE = new ArgumentTargetValidator();

    static {
        // Built from the inside out: ArgumentHolder(1) is wrapped by begin, then numbered 2, 3 and
        // 4 before registration.
        AdapterRegistry.register(
                AdapterRegistry.beginArgumentHolder(ArgumentTarget.class, AdapterRegistry.numberArgumentHolder(
                AdapterRegistry.beginArgumentHolder(ArgumentTarget.class, AdapterRegistry.numberArgumentHolder(
                AdapterRegistry.beginArgumentHolder(ArgumentTarget.class, AdapterRegistry.numberArgumentHolder(
                AdapterRegistry.beginArgumentHolder(ArgumentTarget.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void check(Object target, Object visitor) {
        // A null target casts the visitor and then throws NullPointerException; any other target
        // gets ClassCastException.
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
