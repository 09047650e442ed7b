/*
 * A single shared Visitor2 whose class initializer registers one EventRecord adapter, and whose
 * visit always ends in an exception.
 */
package unnamed;

public final class EventTypeRegistrar implements Visitor2 {

    public static final EventTypeRegistrar INSTANCE = new EventTypeRegistrar();

    static {
        // Built inside out: ArgumentHolder(1) is wrapped, then indexed with 2, and so on
        // alternating up to 7; the outermost wrap goes to register.
        AdapterRegistry.register(
                AdapterRegistry.wrap(EventRecord.class,
                AdapterRegistry.indexed(AdapterRegistry.wrap(EventRecord.class,
                AdapterRegistry.indexed(AdapterRegistry.wrap(EventRecord.class,
                AdapterRegistry.indexed(AdapterRegistry.wrap(EventRecord.class,
                AdapterRegistry.indexed(AdapterRegistry.wrap(EventRecord.class,
                AdapterRegistry.indexed(AdapterRegistry.wrap(EventRecord.class,
                AdapterRegistry.indexed(AdapterRegistry.wrap(EventRecord.class,
                new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void visit(Object accept, Object acceptorTarget) {
        // Null accept casts acceptorTarget, then throw null raises NullPointerException; other
        // values get ClassCastException.
        if(accept == null) {
            AcceptorTarget acceptorTarget2 = (AcceptorTarget) acceptorTarget;
            throw null;
        }
        throw new ClassCastException();
    }
}
