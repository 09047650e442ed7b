/*
 * Shared value encoder, held as INSTANCE, whose class initialisation registers with ClassRegistry
 * a ThrowableRecord entry built from a ThrowableRecordBinder.
 */
package unnamed;

public final class ThrowableEncoder implements ValueEncoder {

    public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();

    static {
        ClassRegistry.register(ClassRegistry.wrap(ThrowableRecord.class, new ThrowableRecordBinder(1)));
    }

    @Override
    public final void encode(Object value, Object schema) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) schema;
            throw null;
        }
        throw new ClassCastException();
    }
}
