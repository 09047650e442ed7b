/*
 * Loading the class registers a ClickEvent adapter bound by bindArgument to ArgumentHolderB(1).
 * visit throws on every call: NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class TypeAdapterTwo implements Visitor2 {
    public static final TypeAdapterTwo INSTANCE = new TypeAdapterTwo();

    static {
        Class<ClickEvent> type = ClickEvent.class;
        AdapterRegistry.register(AdapterRegistry.bindArgument(type, new ArgumentHolderB(1)));
    }

    @Override
    public final void visit(Object obj, Object target) {
        if (obj == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
