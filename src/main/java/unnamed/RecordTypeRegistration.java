/*
 * Registers RecordType group bindings when the class is initialized, with a CodecFactory built
 * with 1 wrapped at group index 2, and exposes a shared INSTANCE.
 */
package unnamed;

public final class RecordTypeRegistration implements Visitor2
{
    public static final RecordTypeRegistration INSTANCE = new RecordTypeRegistration();

    static {
        AdapterRegistry.register(AdapterRegistry.bindGroup(RecordType.class, AdapterRegistry.withGroupIndex(AdapterRegistry.bindGroup(RecordType.class, new CodecFactory(1)), 2)));
    }

    @Override
    public final void visit(Object value, Object rawContext)
    {
        if (value == null) {
            VisitContext context = (VisitContext) rawContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
