/*
 * Registers a nested ArgumentTarget binding with AdapterRegistry once, when the class initializes,
 * and offers a shared visitor whose accept never returns normally.
 */
package unnamed;

public final class ArgumentSerializerRegistrar implements Visitor2 {
    public static final ArgumentSerializerRegistrar instance = new ArgumentSerializerRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.bindArgument(ArgumentTarget.class,
                AdapterRegistry.nestArgument(AdapterRegistry.bindArgument(ArgumentTarget.class, new ArgumentHolder(1)), 2)));
    }

    @Override
    public void accept(Object value, Object acceptor) {
        // Always throws.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            // Throwing null raises NullPointerException; any non-null value gets
            // ClassCastException instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
