/*
 * Shared Visitor2 whose accept never returns normally: a null value raises NullPointerException
 * and any other value ClassCastException. Loading the class registers a CodecFactory for
 * RegisteredType.
 */
package unnamed;

public final class NoOpConsumer2 implements Visitor2 {
    public static final NoOpConsumer2 INSTANCE = new NoOpConsumer2();

    @Override
    public final void accept(Object value, Object contextWriter) {
        if (value == null) {
            SchemaWriter context = (SchemaWriter) contextWriter;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecFactory _factory = new CodecFactory(1);
        Class _type = RegisteredType.class;
        AdapterRegistry.register(AdapterRegistry.entryOf(_type, _factory));
    }
}
