/*
 * Exposes one shared visitor; loading the class registers ConverterTargetA with the adapter
 * registry. assertType never returns normally and ends in an exception for every input.
 */
package unnamed;

public final class ConverterTargetSchemaRegistry implements Visitor2 {
    public static final ConverterTargetSchemaRegistry INSTANCE = new ConverterTargetSchemaRegistry();

    @Override
    public final void assertType(Object value, Object target) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built inside out: bind with ConverterArgA(1), set order 2, bind again, set order 3, bind
        // a third time, then commit.
        AdapterRegistry.commit(AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.withConverterTargetOrder(AdapterRegistry.bindConverterTarget(ConverterTargetA.class, AdapterRegistry.withConverterTargetOrder(AdapterRegistry.bindConverterTarget(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)));
    }
}
