/*
 * Registers a nested adapter chain for EncodedProperty when the class initializes, which happens
 * the first time INSTANCE or another static member is touched.
 */
package unnamed;

public final class EncodedPropertyInitializer implements Visitor2 {
    public static final EncodedPropertyInitializer INSTANCE = new EncodedPropertyInitializer();

    static {
        Class<EncodedProperty> cls = EncodedProperty.class;
        Class<EncodedProperty> cls2 = EncodedProperty.class;
        Class<EncodedProperty> cls3 = EncodedProperty.class;
        Class<EncodedProperty> cls4 = EncodedProperty.class;
        Class<EncodedProperty> cls5 = EncodedProperty.class;
        Class<EncodedProperty> cls6 = EncodedProperty.class;
        // Read from the inside out: forType wraps ArgumentHolder(1), then atDepth levels 2 through
        // 7 alternate with forType, giving seven forType layers around six depth markers; the
        // outermost result is registered once.
        AdapterRegistry.register(AdapterRegistry.forType(cls, AdapterRegistry.atDepth(AdapterRegistry.forType(cls6, AdapterRegistry.atDepth(AdapterRegistry.forType(cls5, AdapterRegistry.atDepth(AdapterRegistry.forType(cls4, AdapterRegistry.atDepth(AdapterRegistry.forType(cls3, AdapterRegistry.atDepth(AdapterRegistry.forType(cls2, AdapterRegistry.atDepth(AdapterRegistry.forType(cls, new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
