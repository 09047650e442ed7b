/*
 * Exposes one shared Visitor2 instance and, when the class loads, runs an AdapterRegistry build
 * over ProtoTag adapters.
 */
package unnamed;

public final class ClassBindings implements Visitor2 {
    public static final ClassBindings INSTANCE;
    static {
        ClassBindings canon = new ClassBindings();
        INSTANCE = canon;
        // Read from the inside out: CodecFactory(1) is wrapped by withProtoTag five times, with
        // nextProtoTag steps numbered 2, 3, 4 and 5 between them, before build runs.
        AdapterRegistry.build(AdapterRegistry.withProtoTag(ProtoTag.class, AdapterRegistry.nextProtoTag(AdapterRegistry.withProtoTag(ProtoTag.class, AdapterRegistry.nextProtoTag(AdapterRegistry.withProtoTag(ProtoTag.class, AdapterRegistry.nextProtoTag(AdapterRegistry.withProtoTag(ProtoTag.class, AdapterRegistry.nextProtoTag(AdapterRegistry.withProtoTag(ProtoTag.class, new CodecFactory(1)), 2)), 3)), 4)), 5)));
    }

    public ClassBindings() {
        super();
    }

    @Override
    public void accept(Object slot, Object arg) {
        if (slot == null) {
            AcceptorTarget target = (AcceptorTarget) arg;
            throw null;
        }
        throw new ClassCastException();
    }

}
