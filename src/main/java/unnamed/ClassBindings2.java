/*
 * Exposes one shared Visitor2 instance and, when the class loads, runs an AdapterRegistry build
 * over ProtoField adapters.
 */
package unnamed;

public final class ClassBindings2 implements Visitor2 {

    public static final ClassBindings2 INSTANCE;
    static {
        ClassBindings2 canon = new ClassBindings2();
        INSTANCE = canon;
        // Read from the inside out: FirstAdapterFactory(1) is wrapped by withProtoField five
        // times, with nextProtoField steps numbered 2, 3, 4 and 5 between them, before build runs.
        AdapterRegistry.build(AdapterRegistry.withProtoField(ProtoField.class, AdapterRegistry.nextProtoField(AdapterRegistry.withProtoField(ProtoField.class, AdapterRegistry.nextProtoField(AdapterRegistry.withProtoField(ProtoField.class, AdapterRegistry.nextProtoField(AdapterRegistry.withProtoField(ProtoField.class, AdapterRegistry.nextProtoField(AdapterRegistry.withProtoField(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)));
    }

    public ClassBindings2() {
        super();
    }

    @Override
    public void accept(Object pf, Object arg) {
        if (pf == null) {
            AcceptorTarget target = (AcceptorTarget) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
