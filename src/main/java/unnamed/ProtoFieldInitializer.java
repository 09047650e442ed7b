/*
 * Registers a nested adapter chain for ProtoField when the class initializes, which happens the
 * first time INSTANCE or another static member is touched.
 */
package unnamed;

public final class ProtoFieldInitializer implements Visitor2 {
    public static final ProtoFieldInitializer INSTANCE = new ProtoFieldInitializer();

    static {
        Class<ProtoField> cls = ProtoField.class;
        Class<ProtoField> cls2 = ProtoField.class;
        Class<ProtoField> cls3 = ProtoField.class;
        Class<ProtoField> cls4 = ProtoField.class;
        Class<ProtoField> cls5 = ProtoField.class;
        Class<ProtoField> cls6 = ProtoField.class;
        // Read from the inside out: forClass wraps FirstAdapterFactory(1), then atLevel levels 2
        // through 7 alternate with forClass, giving seven forClass layers around six level
        // markers; the outermost result is registered once.
        AdapterRegistry.register(AdapterRegistry.forClass(cls, AdapterRegistry.atLevel(AdapterRegistry.forClass(cls6, AdapterRegistry.atLevel(AdapterRegistry.forClass(cls5, AdapterRegistry.atLevel(AdapterRegistry.forClass(cls4, AdapterRegistry.atLevel(AdapterRegistry.forClass(cls3, AdapterRegistry.atLevel(AdapterRegistry.forClass(cls2, AdapterRegistry.atLevel(AdapterRegistry.forClass(cls, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            VisitorContext visitorContext = (VisitorContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
