/*
 * Exposes one shared Visitor2 instance and, when the class loads, runs an AdapterRegistry build
 * over ProtoProperty adapters.
 */
package unnamed;

public final class ClassBindings3 implements Visitor2 {
    public static final ClassBindings3 INSTANCE;
    static {
        ClassBindings3 canon = new ClassBindings3();
        INSTANCE = canon;
        // Read from the inside out: ArgumentHolder(1) is wrapped by withProtoProperty five times,
        // with nextProtoProperty steps numbered 2, 3, 4 and 5 between them, before build runs.
        AdapterRegistry.build(AdapterRegistry.withProtoProperty(ProtoProperty.class, AdapterRegistry.nextProtoProperty(AdapterRegistry.withProtoProperty(ProtoProperty.class, AdapterRegistry.nextProtoProperty(AdapterRegistry.withProtoProperty(ProtoProperty.class, AdapterRegistry.nextProtoProperty(AdapterRegistry.withProtoProperty(ProtoProperty.class, AdapterRegistry.nextProtoProperty(AdapterRegistry.withProtoProperty(ProtoProperty.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
    }

    public ClassBindings3() {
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
