/*
 * Registers EnumSchemaType with AdapterRegistry once, when the class is initialized, and offers
 * one shared Visitor2 instance whose visit never returns normally.
 */
package unnamed;

public final class EnumTypeRegistrar implements Visitor2 {

    public static final EnumTypeRegistrar INSTANCE = new EnumTypeRegistrar();

    /**
     * A null first argument casts o2 and then throws a NullPointerException through throw null;
     * any other first argument throws ClassCastException.
     */
    @Override
    public final void visit(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget artifactRegistryImpl = (AcceptorTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The chain is built inside-out: startEnum over ArgumentHolder(1), then addValue with 2, 3
        // and 4, each wrapped by another startEnum, and only the outer result is registered.
        final Class<EnumSchemaType> clazz = EnumSchemaType.class;
        final Class<EnumSchemaType> clazz1 = EnumSchemaType.class;
        final Class<EnumSchemaType> clazz2 = EnumSchemaType.class;
        AdapterRegistry.register(AdapterRegistry.startEnum(EnumSchemaType.class, AdapterRegistry.addValue(AdapterRegistry.startEnum(clazz2, AdapterRegistry.addValue(AdapterRegistry.startEnum(clazz1, AdapterRegistry.addValue(AdapterRegistry.startEnum(clazz, new ArgumentHolder(1)), 2)), 3)), 4)));
    }
}
