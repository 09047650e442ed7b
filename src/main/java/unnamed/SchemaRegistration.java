/*
 * When the class loads, the static block builds a RecordPayload descriptor from the inside out:
 * field tag 1, wrapped, tagged 2, wrapped, tagged 3, wrapped once more, then passed to finish a
 * single time.
 */
package unnamed;

public final class SchemaRegistration implements Visitor2 {
    public static final SchemaRegistration instance = new SchemaRegistration();

    static {
        // Builds the nested descriptor chain for this type.
        SchemaBuilder.finish(SchemaBuilder.wrapRecordField(RecordPayload.class,
                SchemaBuilder.withRecordTag(SchemaBuilder.wrapRecordField(RecordPayload.class,
                        SchemaBuilder.withRecordTag(SchemaBuilder.wrapRecordField(RecordPayload.class,
                                new RecordFieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
