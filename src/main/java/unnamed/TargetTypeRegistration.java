/*
 * Registers adapters with AdapterRegistry when the class loads. Static initialisers run in textual
 * order, so INSTANCE is created first, then the ConverterTargetA adapter is registered, then the
 * nested bind and wrap chain for TargetType. The visit and accept methods never return normally.
 */
package unnamed;

public final class TargetTypeRegistration implements Visitor2 {

    public static final TargetTypeRegistration INSTANCE = new TargetTypeRegistration();

    static {
        AdapterRegistry.register(AdapterRegistry.adapterFor(ConverterTargetA.class, new UtNode(1)));
    }

    @Override
    public final void visit(Object out, Object value) {
        // Both paths fail: a null source ends in a NullPointerException, any other is rejected.
        if (out == null) {
            AcceptorTarget converter = (AcceptorTarget) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.register(AdapterRegistry.bind(TargetType.class,
                AdapterRegistry.wrap(AdapterRegistry.bind(TargetType.class,
                        AdapterRegistry.wrap(AdapterRegistry.bind(TargetType.class, new CodecFactory(1)), 2)), 3)));
    }

    /**
     * Like visit, this never returns: a null value reaches throw null, which raises a
     * NullPointerException, and any other value raises ClassCastException.
     */
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
