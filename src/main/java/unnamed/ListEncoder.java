/*
 * Shared value encoder whose class initialisation registers with ClassRegistry an EventType
 * element built from an EventTypeBinder, given index 2 and wrapped in a second EventType element.
 */
package unnamed;

public final class ListEncoder implements ValueEncoder {
    public static final ListEncoder INSTANCE = new ListEncoder();

    static {
        ClassRegistry.register(ClassRegistry.element(EventType.class, ClassRegistry.withIndex(ClassRegistry.element(EventType.class, new EventTypeBinder(1)), 2)));
    }

    public ListEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoder) {
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
