/*
 * Exposes one shared encoder whose class initializer registers a four-level nested descriptor for
 * EventRecord with ClassRegistry. Static initializers run in textual order, so INSTANCE is built
 * first and the registration runs once, when the class is first initialized.
 */
package unnamed;

public final class EventDescriptorWriter implements Encoder2 {

    public static final EventDescriptorWriter INSTANCE = new EventDescriptorWriter();

    static {
        // All three locals are EventRecord.class. From the outside in, the levels carry ordinals
        // 4, 3 and 2, and EventTypeBinder(1) sits at the core.
        Class outerType = EventRecord.class;
        Class middleType = EventRecord.class;
        Class innerType = EventRecord.class;
        ClassRegistry.register(ClassRegistry.ofEvent(
                outerType,
                ClassRegistry.withOrdinal(
                        ClassRegistry.ofEvent(
                                middleType,
                                ClassRegistry.withOrdinal(
                                        ClassRegistry.ofEvent(innerType, ClassRegistry.withOrdinal(ClassRegistry.ofEvent(EventRecord.class, new EventTypeBinder(1)), 2)),
                                        3
                                )
                        ),
                        4
                )
        ));
    }

    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }


}
