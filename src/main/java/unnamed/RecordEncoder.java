/*
 * Singleton acting as both Encoder2 and Visitor2 for EncodedRecord. Its two static blocks run in
 * source order at class load. The first registers a repeated spec with ClassRegistry; the second
 * registers a nested codec chain with AdapterRegistry.
 */
package unnamed;

// Registers the field spec of EncodedRecord; encoding itself always fails.
public final class RecordEncoder implements Encoder2, Visitor2 {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    static {
        ClassRegistry.register(
            ClassRegistry.addRepeated(
                EncodedRecord.class,
                new RepeatedSpec(1)
            )
        );
    }

    @Override
    public final void accept(Object value, Object writer) {
        // A null value casts the writer and throws NullPointerException; anything else throws
        // ClassCastException.
        if (value == null) {
            SchemaWriter w = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the record type with tags 1 to 4 when the class is loaded.
    static {
      Class<EncodedRecord> type = EncodedRecord.class;
      AdapterRegistry.register(AdapterRegistry.forClass(type, AdapterRegistry.withTag(AdapterRegistry.forClass(type, AdapterRegistry.withTag(AdapterRegistry.forClass(type, AdapterRegistry.withTag(AdapterRegistry.forClass(type, new BinaryCodec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void visit(Object value, Object target) {
      // Same shape as accept: neither branch returns normally.
      if (value == null) {
        AcceptorTarget acceptor = (AcceptorTarget) target;
        throw null;
      }
      throw new ClassCastException();
    }
}
