/*
 * Singleton whose class loading registers an OptionalTagField entry with AdapterRegistry; validate
 * always throws, NullPointerException for a null o and ClassCastException otherwise.
 */
package unnamed;

public final class SchemaRegistryA implements Visitor2
{
    public static final SchemaRegistryA INSTANCE;
    
    @Override
    public final void validate(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget acceptorTarget = (AcceptorTarget)o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new SchemaRegistryA();
        final Class<OptionalTagField> clazz = OptionalTagField.class;
        final Class<OptionalTagField> clazz2 = OptionalTagField.class;
        // Read inside out: ArgumentHolder(1) seeds the first field, withTagOptional 2 and 3 sit
        // between the next two, giving three fields.
        AdapterRegistry.register(AdapterRegistry.addField(OptionalTagField.class, AdapterRegistry.withTagOptional(AdapterRegistry.addField(clazz2, AdapterRegistry.withTagOptional(AdapterRegistry.addField(clazz, new ArgumentHolder(1)), 2)), 3)));
    }
}
