/*
 * Keeps a single shared visitor whose accept throws a NullPointerException after casting other
 * when obj is null, and a ClassCastException otherwise.
 */
package unnamed;

public final class CastingConsumer implements Visitor2 {

    public static final CastingConsumer INSTANCE;

    static {
        INSTANCE = new CastingConsumer();
        // Loading the class also runs a nested AdapterRegistry chain that binds RegisteredType
        // three times with slots 2 and 3 and then seals the result.
        AdapterRegistry.seal(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withSlot(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withSlot(AdapterRegistry.bind(RegisteredType.class, new CodecFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object other) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) other;
            throw null;
        }
        throw new ClassCastException();
    }
}
