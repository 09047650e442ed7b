/*
 * Singleton visitor whose static initializer registers a field adapter for ProtoField, built from
 * a first adapter factory wrapped three times and nested with the arguments 2 and 3. Its accept
 * method throws on every call.
 */
package unnamed;

public final class EntryValidator implements Visitor2 {
    public static final EntryValidator INSTANCE = new EntryValidator();

    static {
        Class<ProtoField> innerClass = ProtoField.class;
        Class<ProtoField> middleClass = ProtoField.class;
        // Registration runs once, when the class is initialized, for example on first access to
        // INSTANCE.
        AdapterRegistry.register(AdapterRegistry.wrapField(ProtoField.class, AdapterRegistry.nestField(
                AdapterRegistry.wrapField(middleClass, AdapterRegistry.nestField(
                        AdapterRegistry.wrapField(innerClass, new FirstAdapterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj1, Object obj) {
        // Never succeeds: a null value fails after the target cast, anything else is rejected.
        if (obj1 == null) {
            AcceptorTarget target = (AcceptorTarget) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
