/*
 * Registers a nested chain of codec bindings for CodecTarget during class initialization and
 * exposes one shared visitor whose accept method always throws.
 */
package unnamed;

public final class CodecRegistrar implements Visitor2 {
    public static final CodecRegistrar INSTANCE = new CodecRegistrar();

    static {
        // The innermost binding uses CodecFactory(1), which is wrapped with 2 and then 3, with a
        // rebind after each wrap; only the outermost result is registered.
        AdapterRegistry.register(AdapterRegistry.bindCodec(CodecTarget.class, AdapterRegistry.wrapCodec(AdapterRegistry.bindCodec(CodecTarget.class, AdapterRegistry.wrapCodec(AdapterRegistry.bindCodec(CodecTarget.class, new CodecFactory(1)), 2)), 3)));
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
