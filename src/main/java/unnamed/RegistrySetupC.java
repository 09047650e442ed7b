/*
 * Singleton whose class loading registers a ClickEvent entry with AdapterRegistry; validate always
 * throws, NullPointerException for a null o and ClassCastException otherwise.
 */
package unnamed;

public final class RegistrySetupC implements Visitor2
{
    public static final RegistrySetupC INSTANCE;
    
    @Override
    public final void validate(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget acceptorTarget = (AcceptorTarget)o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new RegistrySetupC();
        final Class<ClickEvent> clazz = ClickEvent.class;
        final Class<ClickEvent> clazz2 = ClickEvent.class;
        // Read inside out: ArgumentHolderB(1) seeds the first message field, withTagMap 2 and 3
        // sit between the next two, giving three message fields.
        AdapterRegistry.register(AdapterRegistry.addMessageField(ClickEvent.class, AdapterRegistry.withTagMap(AdapterRegistry.addMessageField(clazz2, AdapterRegistry.withTagMap(AdapterRegistry.addMessageField(clazz, new ArgumentHolderB(1)), 2)), 3)));
    }
}
