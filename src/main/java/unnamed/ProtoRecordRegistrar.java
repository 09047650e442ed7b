/*
 * Registers two ProtoRecord adapter chains with AdapterRegistry from its static blocks, which run
 * in source order when the class loads; its visit and accept methods both end in an exception.
 */
package unnamed;

public final class ProtoRecordRegistrar implements Visitor2 {

    public static final ProtoRecordRegistrar INSTANCE = new ProtoRecordRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.attachType(ProtoRecord.class, AdapterRegistry.withCount(AdapterRegistry.attachType(ProtoRecord.class, new ArgumentHolder(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class cls = ProtoRecord.class;
        Class cls2 = ProtoRecord.class;
        // The chain is built inside out: a CodecFactory(1) is bound to ProtoRecord, tagged with 2,
        // bound again, tagged with 3, bound once more, then registered.
        AdapterRegistry.register(AdapterRegistry.bindRepeated(ProtoRecord.class, AdapterRegistry.withTagRepeated(AdapterRegistry.bindRepeated(cls, AdapterRegistry.withTagRepeated(AdapterRegistry.bindRepeated(cls2, new CodecFactory(1)), 2)), 3)));
    }

    public final void accept(Object instance, Object writerObj) {
        // Always fails: a null instance throws a NullPointerException, any other a ClassCastException.
        if (instance == null) {
            SchemaWriter writer = (SchemaWriter) writerObj;
            throw null;
        }
        throw new ClassCastException();
    }
}
