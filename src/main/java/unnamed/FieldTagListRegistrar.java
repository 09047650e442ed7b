/*
 * Registers a chain of FieldTagType tags once, when the class is initialized, and exposes one
 * shared instance whose check never returns normally.
 */
package unnamed;

public final class FieldTagListRegistrar implements Visitor2 {

    public static final FieldTagListRegistrar INSTANCE = new FieldTagListRegistrar();

    // Builds and registers the chain of tagged fields 1 to 3.
    static {
        // The calls run innermost first: FieldTagValue(1) is attached, wrapped with tag 2,
        // attached, wrapped with tag 3 and attached again, and only that outermost result is
        // registered.
        AdapterRegistry.register(
                AdapterRegistry.attachFieldTag(FieldTagType.class,
                        AdapterRegistry.withFieldTag(
                                AdapterRegistry.attachFieldTag(FieldTagType.class,
                                        AdapterRegistry.withFieldTag(
                                                AdapterRegistry.attachFieldTag(FieldTagType.class,
                                                        new FieldTagValue(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void check(Object obj, Object target) {
        if (obj == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
