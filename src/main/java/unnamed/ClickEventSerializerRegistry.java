/*
 * Registers a ClickEvent adapter with AdapterRegistry once, when the class loads, and exposes one
 * shared visitor whose visit throws on every input: throw null for a null value,
 * ClassCastException for anything else.
 */
package unnamed;

public final class ClickEventSerializerRegistry implements Visitor {

    public static final ClickEventSerializerRegistry INSTANCE = new ClickEventSerializerRegistry();

    static {
        Class<ClickEvent> cls = ClickEvent.class;
        // The inner ClickEvent adapter is wrapped with 2, then wrapped again in an outer
        // ClickEvent adapter before registration.
        AdapterRegistry.register(AdapterRegistry.adapterFor(ClickEvent.class, AdapterRegistry.wrapped(AdapterRegistry.adapterFor(cls, new ClickEventArgument(1)), 2)));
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
