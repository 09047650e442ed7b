package unnamed;

public final class EventTypeEncoder implements Encoder2 {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    static {
        Class<EventType> cls = EventType.class;
        ClassRegistry.seal(ClassRegistry.bindTyped(cls, ClassRegistry.tagTyped(ClassRegistry.bindTyped(cls, ClassRegistry.tagTyped(ClassRegistry.bindTyped(cls, new EventTypeBinder(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object message, Object output) {
        if (message == null) {
            SchemaWriter schemaWriter = (SchemaWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
