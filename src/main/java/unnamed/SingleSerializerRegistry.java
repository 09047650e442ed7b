/*
 * Shared Visitor2 instance; loading the class describes SingleRecord through a holder entry backed
 * by an ArgumentHolder and finishes it with AdapterRegistry.
 */
package unnamed;

public final class SingleSerializerRegistry implements Visitor2 {
    public static final SingleSerializerRegistry INSTANCE;

    static {
        INSTANCE = new SingleSerializerRegistry();
        AdapterRegistry.finish(AdapterRegistry.describeHolder(SingleRecord.class, new ArgumentHolder(1)));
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
