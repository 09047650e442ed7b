/*
 * Singleton Visitor2 whose class initializer builds a chain over RegisteredType and passes it to
 * AdapterRegistry.register once, when the class first loads.
 */
package unnamed;

public final class TypeAdapterRegistry implements Visitor2 {
    public static final TypeAdapterRegistry INSTANCE;

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        INSTANCE = new TypeAdapterRegistry();

        // Starts from ArgumentHolder(1); each later step passes the previous result to withIndex
        // with indices 2 through 6 and then to bind, so any step added must keep this nesting
        // order.
        var schema = AdapterRegistry.bind(RegisteredType.class, new ArgumentHolder(1));


        var schema2 = AdapterRegistry.withIndex(schema, 2);
        Class<RegisteredType> clazz2 = RegisteredType.class;

        var schema3 = AdapterRegistry.bind(clazz2, schema2);

        var schema4 = AdapterRegistry.withIndex(schema3, 3);

        Class<RegisteredType> clazz4 = RegisteredType.class;
        var schema5 = AdapterRegistry.bind(clazz4, schema4);

        var schema6 = AdapterRegistry.withIndex(schema5, 4);
        Class<RegisteredType> clazz6 = RegisteredType.class;


        var schema7 = AdapterRegistry.bind(clazz6, schema6);

        var schema8 = AdapterRegistry.withIndex(schema7, 5);

        Class<RegisteredType> clazz8 = RegisteredType.class;


        var schema9 = AdapterRegistry.bind(clazz8, schema8);

        var schema10 = AdapterRegistry.withIndex(schema9, 6);

        Class<RegisteredType> clazz10 = RegisteredType.class;

        AdapterRegistry.register(AdapterRegistry.bind(clazz10, schema10));
    }




}
