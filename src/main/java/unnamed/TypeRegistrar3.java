/*
 * Holds a singleton whose accept always throws. Loading the class registers a RegisteredType
 * binding with AdapterRegistry.
 */
package unnamed;

public final class TypeRegistrar3 implements Visitor2 {
    public static final TypeRegistrar3 INSTANCE = new TypeRegistrar3();

    @Override
    public final void accept(Object obj0, Object obj1) {
        // A null first argument ends in a NullPointerException, and any other ends in a
        // ClassCastException.
        if (obj0 == null) {
            // the cast still rejects arguments of the wrong type
            AcceptorTarget target = (AcceptorTarget) obj1;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<RegisteredType> type = RegisteredType.class;
        AdapterRegistry.register(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withOrder(AdapterRegistry.bind(type, new ArgumentHolder(1)), 2)));
    }
}
