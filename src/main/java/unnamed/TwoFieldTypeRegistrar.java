package unnamed;

public final class TwoFieldTypeRegistrar implements Visitor2 {
    public static final TwoFieldTypeRegistrar INSTANCE = new TwoFieldTypeRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.bindConverter(ConverterTargetA.class, AdapterRegistry.withIndex(AdapterRegistry.bindConverter(ConverterTargetA.class, new ConverterArgA(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object target) {
        // Only a null value gets past the type check; it still cannot be written.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
