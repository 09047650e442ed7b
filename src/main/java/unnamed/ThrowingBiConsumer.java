/*
 * Shared Encoder2 whose class initialiser registers a nested chain of EventType bindings with
 * ClassRegistry. Its accept never returns normally.
 */
package unnamed;

public final class ThrowingBiConsumer implements Encoder2 {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        // All three locals hold EventType.class. The innermost bind uses BindingFactory(1), and
        // each enclosing bind wraps the previous one with withLevel 2, then 3, then 4. register is
        // called once, on the outermost bind.
        Class<EventType> rootClass = EventType.class;
        Class<EventType> rootClass2 = EventType.class;
        Class<EventType> rootClass3 = EventType.class;
        ClassRegistry.register(
            ClassRegistry.bind(
                EventType.class,
                ClassRegistry.withLevel(
                    ClassRegistry.bind(
                        rootClass3,
                        ClassRegistry.withLevel(
                            ClassRegistry.bind(
                                rootClass2,
                                ClassRegistry.withLevel(
                                    ClassRegistry.bind(rootClass, new BindingFactory(1)),
                                    2
                                )
                            ),
                            3
                        )
                    ),
                    4
                )
            )
        );
    }

    // Both branches throw.
    @Override
    public final void accept(Object schemaString, Object schemaWriterObj3) {
        if (schemaString == null) {
            SchemaWriter schemaWriter = (SchemaWriter) schemaWriterObj3;
            // The cast above runs first, so a second argument that is not a SchemaWriter raises
            // ClassCastException. Otherwise throw null raises NullPointerException.
            throw null;
        } else {
            // Any non-null first argument ends here.
            throw new ClassCastException();
        }
    }
}
