/*
 * Singleton visitor. When the class loads, it installs one codec built by wrapping CodecFactory(1)
 * in wrapCodec over CodecTarget four times, tagged 2, 3 and 4 from inside out.
 */
package unnamed;

public final class ProtoEnumRegistrar implements Visitor2 {
    @Override
    public final void accept(Object value, Object data) {
        if (value == null) {
            AcceptorTarget w = (AcceptorTarget) data;
            throw null;
        }
        throw new ClassCastException();
    }

    public static final ProtoEnumRegistrar INSTANCE =
            new ProtoEnumRegistrar();

    static {
        Combinators.install(Combinators.wrapCodec(CodecTarget.class, Combinators.tagCodec(Combinators.wrapCodec(
                CodecTarget.class,
                Combinators.tagCodec(Combinators.wrapCodec(CodecTarget.class, Combinators.tagCodec(Combinators.wrapCodec(
                        CodecTarget.class,
                        new CodecFactory(1)), 2)), 3)), 4)));
    }
}
