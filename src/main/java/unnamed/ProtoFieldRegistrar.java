/*
 * Singleton visitor whose class load runs two static blocks in textual order. The first installs a
 * field adapter made by wrapping FirstAdapterFactory(1) three times over ProtoField, tagged 2 and
 * then 3. The second registers a plain ProtoField entry through AdapterRegistry with a new
 * FirstAdapterFactory(1).
 */
package unnamed;

public final class ProtoFieldRegistrar implements Visitor2 {
    @Override
    public final void accept(Object value, Object data) {
        if (value == null) {
            AcceptorTarget w = (AcceptorTarget) data;
            throw null;
        }
        throw new ClassCastException();
    }

    public static final ProtoFieldRegistrar INSTANCE =
            new ProtoFieldRegistrar();

    static {
        Combinators.install(Combinators.wrapField(
                ProtoField.class,
                Combinators.tagField(Combinators.wrapField(
                        ProtoField.class,
                        Combinators.tagField(Combinators.wrapField(ProtoField.class,
                                new FirstAdapterFactory(1)), 2)), 3)));
    }

    /**
     * Behaves like accept: a null first argument throws NullPointerException, and anything else
     * throws ClassCastException.
     */
    public final void visit(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget artifactRegistryImpl = (AcceptorTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        final Class<ProtoField> clazz = ProtoField.class;
        final FirstAdapterFactory factory = new FirstAdapterFactory(1);
        AdapterRegistry.register(AdapterRegistry.fieldOf(clazz, factory));
    }
}
