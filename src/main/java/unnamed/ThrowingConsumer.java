/*
 * Provides a single shared instance. Its class initializer wraps a FirstAdapterFactory in three
 * ProtoField annotation layers through AdapterRegistry, tags the middle and outer layers 2 and 3,
 * and builds the result.
 */
package unnamed;

public final class ThrowingConsumer implements Visitor2 {
    public static final ThrowingConsumer INSTANCE;

    static {
        ThrowingConsumer throwingConsumer = new ThrowingConsumer();
        INSTANCE = throwingConsumer;
        FirstAdapterFactory firstAdapterFactory = new FirstAdapterFactory(1);
        AdapterRegistry.build(AdapterRegistry.annotate(ProtoField.class, AdapterRegistry.tag(AdapterRegistry.annotate(ProtoField.class, AdapterRegistry.tag(AdapterRegistry.annotate(ProtoField.class, firstAdapterFactory), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            VisitorContext context = (VisitorContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
