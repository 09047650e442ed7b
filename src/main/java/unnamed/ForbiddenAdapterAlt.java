/*
 * Singleton Encoder2 that registers nested EventType bindings with ClassRegistry at class load;
 * encode ends in an exception for every input.
 */
package unnamed;

public final class ForbiddenAdapterAlt implements Encoder2 {
    public static final ForbiddenAdapterAlt INSTANCE = new ForbiddenAdapterAlt();

    static {
        Class<EventType> first = EventType.class;
        Class<EventType> second = EventType.class;
        // Bindings nest inside out: a binder built with 1, then indexes 2 and 3, each bound to
        // EventType before registration.
        ClassRegistry.register(ClassRegistry.bind(EventType.class, ClassRegistry.withIndex(ClassRegistry.bind(second, ClassRegistry.withIndex(ClassRegistry.bind(first, new EventTypeBinder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if(value == null) {
            SchemaWriter writer = (SchemaWriter)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
