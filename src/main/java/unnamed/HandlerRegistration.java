/*
 * Registers argument bindings for HandlerFieldType slots when the class initializes, and serves as
 * a shared visitor whose accept rejects every value.
 */
package unnamed;

public final class HandlerRegistration implements Visitor2 {

    public static final HandlerRegistration INSTANCE = new HandlerRegistration();

    static {

        Class[] classes = new Class[] {HandlerFieldType.class, HandlerFieldType.class, HandlerFieldType.class};

        ArgumentHolder argument = new ArgumentHolder(1);

        // Built inside out: classes[0] is bound to the holder and wrapped at index 2, then bound
        // to classes[1], wrapped at 3, bound to classes[2], wrapped at 4, and finally bound to
        // HandlerFieldType.class.
        AdapterRegistry.register(AdapterRegistry.bindArgument(HandlerFieldType.class, AdapterRegistry.argumentAt(AdapterRegistry.bindArgument(classes[2], AdapterRegistry.argumentAt(AdapterRegistry.bindArgument(classes[1], AdapterRegistry.argumentAt(AdapterRegistry.bindArgument(classes[0], argument), 2)), 3)), 4)));

    }

    // Encoding always fails: a null value throws, any other value is rejected.
    @Override
    public final void accept(Object value, Object context) {
        
        if (value == null) {

            // The cast runs first, so a context of another type fails with ClassCastException
            // before throw null.
            SchemaWriter writer = (SchemaWriter) context;

            throw null;

        }

        throw new ClassCastException();
        
    }

}
