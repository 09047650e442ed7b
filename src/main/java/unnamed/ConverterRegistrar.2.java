package unnamed;

/**
 * Class initialization creates instance first and then registers the nested ConverterTargetA
 * entry. accept never returns normally.
 */
public final class ConverterRegistrar implements Visitor2 {
    public static final ConverterRegistrar instance = new ConverterRegistrar();

    static {
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        // The inner entry for the same class is wrapped with 2, then registered under
        // ConverterTargetA.
        AdapterRegistry.register(AdapterRegistry.entry(ConverterTargetA.class, AdapterRegistry.wrap(AdapterRegistry.entry(cls, new ConverterArgA(1)), 2)));
    }

    @Override
    public final void accept(Object traits, Object target) {
        // A null value fails after checking the target type; any other value is rejected
        if (traits == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
