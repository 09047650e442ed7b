/*
 * `Encoder2` singleton whose static block registers a `ProtoProperty` adapter through
 * `AdapterRegistry`, built from a `CodecFactory(1)` property nested under tag 2. Its `a` method
 * writes nothing; every path ends in a throw.
 */
package unnamed;

public final class ProtoPropertyEncoder implements Encoder2 {
    public static final ProtoPropertyEncoder instance = new ProtoPropertyEncoder();

    @Override
    public final void a(Object value, Object writer) {
        // A null value throws NullPointerException through `throw null`; any other value throws
        // ClassCastException.
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        AdapterRegistry.build(
                AdapterRegistry.property(
                        ProtoProperty.class,
                        AdapterRegistry.propertyTag(
                                AdapterRegistry.property(
                                        ProtoProperty.class,
                                        new CodecFactory(1)
                                ),
                                2
                        )
                )
        );
    }
}
