/*
 * Singleton Visitor2. Its class initializer registers an ArgumentHolderB(1) field entry for
 * ClickEvent with AdapterRegistry.
 */
package unnamed;

public final class SchemaEncoder implements Visitor2 {
    public static final SchemaEncoder INSTANCE = new SchemaEncoder();

    static {
        // Runs once, when the class is first initialized, before INSTANCE can be used.
        AdapterRegistry.register(AdapterRegistry.fieldEntryFor(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
