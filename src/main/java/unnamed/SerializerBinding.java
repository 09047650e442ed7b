/*
 * Singleton Visitor2 whose validate always throws: a NullPointerException from throw null when t
 * is null, and a ClassCastException otherwise. Its static initializer registers, for
 * RegisteredType, a chain built from an ArgumentHolder(1) base wrapped by nested bind and tag
 * calls with tags 2 to 5.
 */
package unnamed;

public final class SerializerBinding implements Visitor2 {
    public static final SerializerBinding INSTANCE = new SerializerBinding();

    @Override // unnamed.Visitor2
    public final void validate(Object t, Object output) {
        if (t == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<RegisteredType> cls = RegisteredType.class;
        AdapterRegistry.register(AdapterRegistry.bind(cls, AdapterRegistry.tag(AdapterRegistry.bind(cls, AdapterRegistry.tag(AdapterRegistry.bind(cls, AdapterRegistry.tag(AdapterRegistry.bind(cls, AdapterRegistry.tag(AdapterRegistry.bind(cls, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
    }
}
