package unnamed;

public final class ConverterRegistrar implements Visitor2 {
    public static final ConverterRegistrar INSTANCE = new ConverterRegistrar();

    static {
        // Runs once on class load and registers ConverterTarget bindings nested through wrap
        // levels 2 to 5.
        AdapterRegistry.register(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, new ConverterArg(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        // accept always throws. A null value gives NullPointerException via throw null, anything
        // else ClassCastException.
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
