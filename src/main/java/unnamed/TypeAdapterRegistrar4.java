/*
 * Loading this class registers a ClickEvent adapter in AdapterRegistry; INSTANCE is the shared
 * Visitor2.
 */
package unnamed;

public final class TypeAdapterRegistrar4 implements Visitor2 {
    public static final TypeAdapterRegistrar4 INSTANCE = new TypeAdapterRegistrar4();

    static {
        AdapterRegistry.register(AdapterRegistry.adapterFor(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns normally: a null first argument casts the second to ActionData and
        // throws NullPointerException, anything else throws ClassCastException.
        if (obj == null) {
            ActionData actionData = (ActionData) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
