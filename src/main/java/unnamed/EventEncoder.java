/*
 * Singleton Encoder2 whose static initializer runs once, when the class is loaded, and hands
 * ClassRegistry one nested chain of five indexed entries for EncodedEvent. Nothing else in the
 * class touches ClassRegistry.
 */
package unnamed;

// Registers the field specs of EncodedEvent; encoding itself always fails.
public final class EventEncoder implements Encoder2 {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Read the nesting inside out. The innermost add pairs EncodedEvent with FieldSpec2(1).
        // Each enclosing withIndex and add pair then wraps that result with index 2, 3, 4 and 5 in
        // turn. register receives the outermost value.
        ClassRegistry.register(
            ClassRegistry.add(
                EncodedEvent.class,
                ClassRegistry.withIndex(
                    ClassRegistry.add(
                        EncodedEvent.class,
                        ClassRegistry.withIndex(
                            ClassRegistry.add(
                                EncodedEvent.class,
                                ClassRegistry.withIndex(
                                    ClassRegistry.add(
                                        EncodedEvent.class,
                                        ClassRegistry.withIndex(
                                            ClassRegistry.add(
                                                EncodedEvent.class,
                                                new FieldSpec2(1)
                                            ),
                                            2
                                        )
                                    ),
                                    3
                                )
                            ),
                            4
                        )
                    ),
                    5
                )
            )
        );
    }

    @Override
    public final void accept(Object value, Object writer) {
        // A null value casts the writer and then throws NullPointerException through throw null.
        // Any non-null value throws ClassCastException, so neither branch returns.
        if (value == null) {
            SchemaWriter w = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
