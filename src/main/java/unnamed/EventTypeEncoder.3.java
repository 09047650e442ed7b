/*
 * Encoder for EventType whose class loading registers a chained description of EventType with
 * ClassRegistry.
 */
package unnamed;

public final class EventTypeEncoder implements Encoder2 {
    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    static {
        // The chain is built inside out: ArgumentHolder(1) is wrapped by startChain, then by chain
        // with 2, 3, 4 and 5 in turn, with five startChain calls in all. The outermost result is
        // registered once.
        ClassRegistry.register(ClassRegistry.startChain(EventType.class, ClassRegistry.chain(ClassRegistry.startChain(EventType.class, ClassRegistry.chain(ClassRegistry.startChain(EventType.class, ClassRegistry.chain(ClassRegistry.startChain(EventType.class, ClassRegistry.chain(ClassRegistry.startChain(EventType.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
    }

    /**
     * Writes nothing: a null value raises NullPointerException through throw null, and any other
     * value raises ClassCastException.
     */
    @Override
    public final void encode(Object o, Object o2) {
        if (o == null) {
            SchemaWriter schemaWriter = (SchemaWriter) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
