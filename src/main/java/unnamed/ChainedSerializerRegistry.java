/*
 * Exposes one shared Visitor2 instance. Loading the class registers a chained ProtoField adapter
 * description with AdapterRegistry.
 */
package unnamed;

public final class ChainedSerializerRegistry implements Visitor2 {
    public static final ChainedSerializerRegistry INSTANCE;

    static {
        INSTANCE = new ChainedSerializerRegistry();
        Class<ProtoField> type = ProtoField.class;

        // Read from the inside out: the first describe wraps the factory, and tagged adds tags 2
        // through 6 in turn, each over a fresh describe. The outermost describe covers the last
        // tagged layer, and finish seals the chain.
        AdapterRegistry.finish(AdapterRegistry.describe(ProtoField.class,
                AdapterRegistry.tagged(AdapterRegistry.describe(type,
                AdapterRegistry.tagged(AdapterRegistry.describe(type,
                AdapterRegistry.tagged(AdapterRegistry.describe(type,
                AdapterRegistry.tagged(AdapterRegistry.describe(type,
                AdapterRegistry.tagged(AdapterRegistry.describe(type,
                new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
