package unnamed;

public final class ConverterTargetTypeAdapter implements Visitor2 {
    public static final ConverterTargetTypeAdapter INSTANCE = new ConverterTargetTypeAdapter();

    static {
        // Runs once when the class is initialized, after INSTANCE is created, and registers the
        // ConverterTargetA binding.
        Class<ConverterTargetA> ClassRef = ConverterTargetA.class;
        AdapterRegistry.register(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.wrap(AdapterRegistry.bind(ClassRef, new ConverterArgA(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object param2) {
        // No value is ever accepted: null fails with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // The cast still runs first. A non-null param2 of another type therefore fails with
            // ClassCastException.
            AcceptorTarget target = (AcceptorTarget) param2;
            throw null;
        }
        throw new ClassCastException();
    }
}
