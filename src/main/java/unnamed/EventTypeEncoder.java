/*
 * Singleton encoder for EventType: its static blocks register bindings, and both of its instance
 * methods always throw.
 */
package unnamed;

public final class EventTypeEncoder implements Encoder2, x02 {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    static {
        // Static blocks run in textual order after INSTANCE exists; this one wraps
        // EventTypeBinder(1) in tags 2 and 3 and seals the result.
        Class<EventType> cls = EventType.class;
        ClassRegistry.seal(ClassRegistry.bindTyped(cls, ClassRegistry.tagTyped(ClassRegistry.bindTyped(cls, ClassRegistry.tagTyped(ClassRegistry.bindTyped(cls, new EventTypeBinder(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object message, Object output) {
        // A null message raises NullPointerException through throw null; any other message raises
        // ClassCastException.
        if (message == null) {
            SchemaWriter schemaWriter = (SchemaWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ClassRegistry.register(ClassRegistry.single(EventType.class, new EventTypeTag(1)));
    }

    // No encoding is performed; every call throws.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            y02 writer = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
