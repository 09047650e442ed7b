/*
 * Binds RecordType in AdapterRegistry once, when the class is first initialized, after the shared
 * INSTANCE is created. visit never returns normally.
 */
package unnamed;

public final class RecordTypeRegistrar implements Visitor2 {

    public static final RecordTypeRegistrar INSTANCE = new RecordTypeRegistrar();

    static {
        // Evaluated inside out: CodecFactory(1) is bound to RecordType, then bound again after
        // each withOrder call with 2, 3, 4 and 5. That makes five bindType calls before finish.
        AdapterRegistry.finish(AdapterRegistry.bindType(
                RecordType.class,
                AdapterRegistry.withOrder(AdapterRegistry.bindType(
                        RecordType.class,
                        AdapterRegistry.withOrder(AdapterRegistry.bindType(
                                RecordType.class,
                                AdapterRegistry.withOrder(AdapterRegistry.bindType(
                                        RecordType.class,
                                        AdapterRegistry.withOrder(AdapterRegistry.bindType(
                                                RecordType.class,
                                                new CodecFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void visit(Object obj, Object obj2) {
        // After obj2 is cast, a null obj throws NullPointerException and any other obj throws
        // ClassCastException.
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
