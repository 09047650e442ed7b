package unnamed;

// Registers the field spec of EncodedRecord; encoding itself always fails.
public final class RecordEncoder implements Encoder2 {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    static {
        // Registers a single repeated field spec at index 1 when the class loads.
        ClassRegistry.register(
            ClassRegistry.addRepeated(
                EncodedRecord.class,
                new RepeatedSpec(1)
            )
        );
    }

    /**
     * Always throws: NullPointerException for null, ClassCastException otherwise.
     */
    @Override
    public final void accept(Object value, Object writer) {
        if (value == null) {
            SchemaWriter w = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
