package unnamed;

public final class EventTypeEncoder implements x02 {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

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
