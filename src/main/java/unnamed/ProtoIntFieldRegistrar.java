/*
 * Singleton visitor. When the class loads, it installs a field adapter built by wrapping
 * FirstAdapterFactory(1) three times over ProtoField, tagged 2 and 3 from inside out.
 */
package unnamed;

public final class ProtoIntFieldRegistrar implements Visitor2 {
    @Override
    public final void accept(Object value, Object data) {
        // accept never completes normally: a null value throws NullPointerException, and any other
        // value throws ClassCastException.
        if (value == null) {
            AcceptorTarget w = (AcceptorTarget) data;
            throw null;
        }
        throw new ClassCastException();
    }

    public static final ProtoIntFieldRegistrar INSTANCE =
            new ProtoIntFieldRegistrar();

    static {
        Combinators.install(Combinators.wrapField(
                ProtoField.class,
                Combinators.tagField(Combinators.wrapField(
                        ProtoField.class,
                        Combinators.tagField(Combinators.wrapField(ProtoField.class,
                                new FirstAdapterFactory(1)), 2)), 3)));
    }
}
