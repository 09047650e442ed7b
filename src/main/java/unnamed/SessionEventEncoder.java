/*
 * Encoder for InferenceEventClass whose class loading registers a chained field description with
 * ClassRegistry.
 */
package unnamed;

public final class SessionEventEncoder implements Encoder2 {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    static {
        // Built inside out from FieldSpecB(1), which is wrapped by startSpecChain and then by
        // specChain with 2, 3 and 4, with four startSpecChain calls in all. The outermost result
        // is registered.
        ClassRegistry.register(ClassRegistry.startSpecChain(InferenceEventClass.class, ClassRegistry.specChain(ClassRegistry.startSpecChain(InferenceEventClass.class, ClassRegistry.specChain(ClassRegistry.startSpecChain(InferenceEventClass.class, ClassRegistry.specChain(ClassRegistry.startSpecChain(InferenceEventClass.class, new FieldSpecB(1)), 2)), 3)), 4)));
    }

    /**
     * Writes nothing: null throws NullPointerException via throw null, and any other value throws
     * ClassCastException.
     */
    @Override
    public final void encode(Object o, Object o2) {
        if (o == null) {
            SchemaWriter schemaWriter = (SchemaWriter) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
