/*
 * Singleton Encoder2 that, at class load, gives ClassRegistry a two-level chain for EncodedEvent.
 * FieldSpec2(1) sits innermost and is wrapped with index 2.
 */
package unnamed;

// Registers two field specs of EncodedEvent; encoding itself always fails.
public final class EventPairEncoder implements Encoder2 {
    public static final EventPairEncoder INSTANCE = new EventPairEncoder();

    static {
        ClassRegistry.register(
            ClassRegistry.add(
                EncodedEvent.class,
                ClassRegistry.withIndex(
                    ClassRegistry.add(
                        EncodedEvent.class,
                        new FieldSpec2(1)
                    ),
                    2
                )
            )
        );
    }

    @Override
    public final void accept(Object value, Object writer) {
        // A null value throws NullPointerException after casting the writer; anything else throws
        // ClassCastException.
        if (value == null) {
            SchemaWriter w = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
