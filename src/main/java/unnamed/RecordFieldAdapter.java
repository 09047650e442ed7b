package unnamed;

public final class RecordFieldAdapter implements Visitor2 {

    public static final RecordFieldAdapter INSTANCE = new RecordFieldAdapter();

    static {
        // Registers ten nested ConverterTargetA bindings, with ConverterArgA(1) innermost and
        // levels 2 through 10 wrapped outward. It runs once at class initialization, after
        // INSTANCE is created, because static initializers run in textual order.
        AdapterRegistry.register(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.nestConverterTarget(
                AdapterRegistry.bindConverterTarget(ConverterTargetA.class, new ConverterArgA(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    public RecordFieldAdapter() {
    }

    // Only a null accessor gets past the type check, and that path still fails.
    @Override
    public final void validate(Object accessor, Object target) {
        if (accessor == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }

        throw new ClassCastException();
    }

}
