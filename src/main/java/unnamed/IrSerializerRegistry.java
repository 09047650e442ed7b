/*
 * Shared Visitor2 instance; loading the class registers one IrRecord entry, built from an
 * IrRecordFactory, with AdapterRegistry and then finishes it.
 */
package unnamed;

public final class IrSerializerRegistry implements Visitor2 {
    public static final IrSerializerRegistry INSTANCE;

    static {
        INSTANCE = new IrSerializerRegistry();
        AdapterRegistry.finish(AdapterRegistry.describeEntry(IrRecord.class, new IrRecordFactory(1)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
