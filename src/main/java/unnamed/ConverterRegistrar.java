/*
 * Registers converter bindings for two target classes during class initialization and exposes two
 * separate visitor instances whose accept method always throws. Static initializers run in source
 * order, so both instances exist before either registration happens.
 */
package unnamed;

public final class ConverterRegistrar implements Visitor2 {
    public static final ConverterRegistrar INSTANCE = new ConverterRegistrar();
    public static final ConverterRegistrar instance = new ConverterRegistrar();

    static {
        // The chain for ConverterTarget binds ConverterArg(1), then wraps it with 2 through 5,
        // rebinding after each wrap.
        AdapterRegistry.register(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.wrap(AdapterRegistry.bind(ConverterTarget.class, new ConverterArg(1)), 2)), 3)), 4)), 5)));
    }

    static {
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        // ConverterTargetA gets a shorter chain, ConverterArgA(1) wrapped once with 2, built with
        // entry instead of bind.
        AdapterRegistry.register(AdapterRegistry.entry(ConverterTargetA.class, AdapterRegistry.wrap(AdapterRegistry.entry(cls, new ConverterArgA(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        // A null value throws NullPointerException after the writer cast; anything else throws
        // ClassCastException.
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
