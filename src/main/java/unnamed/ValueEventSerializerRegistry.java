/*
 * Registers a ValueEvent adapter with AdapterRegistry once, when the class loads, and exposes one
 * shared visitor whose visit throws on every input: throw null for a null value,
 * ClassCastException for anything else.
 */
package unnamed;

public final class ValueEventSerializerRegistry implements Visitor {

    public static final ValueEventSerializerRegistry INSTANCE = new ValueEventSerializerRegistry();

    static {
        Class<ValueEvent> cls = ValueEvent.class;
        // The inner ValueEvent adapter is nested with 2, then wrapped in an outer ValueEvent
        // adapter before registration.
        AdapterRegistry.register(AdapterRegistry.adapterOf(ValueEvent.class, AdapterRegistry.nested(AdapterRegistry.adapterOf(cls, new ArgumentHolder(1)), 2)));
    }

    @Override // unnamed.Visitor
    public final void visit(Object value, Object visitor) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
