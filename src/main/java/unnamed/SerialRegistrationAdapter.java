/*
 * Registers DslProto with AdapterRegistry once, when the class is loaded, by nesting handler and
 * slot wrappers around an ArgumentHolderB. visit ends in an exception for every input: a
 * NullPointerException for a null proto and a ClassCastException otherwise.
 */
package unnamed;

public final class SerialRegistrationAdapter implements BuilderRegistryVisitor {

    public static final SerialRegistrationAdapter INSTANCE = new SerialRegistrationAdapter();

    static {
        // Registers DslProto with slots 2, 3 and 4.
        AdapterRegistry.register(AdapterRegistry.withHandler(DslProto.class,
                AdapterRegistry.withSlot(AdapterRegistry.withHandler(DslProto.class,
                AdapterRegistry.withSlot(AdapterRegistry.withHandler(DslProto.class,
                AdapterRegistry.withSlot(AdapterRegistry.withHandler(DslProto.class, new ArgumentHolderB(1)), 2)), 3)), 4)));
    }

    @Override
    public final void visit(Object proto, Object writer) {
        if (proto == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
