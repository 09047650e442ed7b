/*
 * Singleton visitor. When the class loads, it installs one converter made by wrapping
 * ConverterArgA(1) eight times in wrapConverter over ConverterTargetA. tagConverter tags are
 * applied between the layers from 2 to 8, inside out, so the outermost layer carries tag 8.
 */
package unnamed;

public final class ProtoRepeatedRegistrar implements Visitor2 {
    @Override
    public final void accept(Object value, Object data) {
        if (value == null) {
            AcceptorTarget w = (AcceptorTarget) data;
            throw null;
        }
        throw new ClassCastException();
    }

    public static final ProtoRepeatedRegistrar INSTANCE =
            new ProtoRepeatedRegistrar();

    static {
        Combinators.install(Combinators.wrapConverter(ConverterTargetA.class, Combinators.tagConverter(Combinators.wrapConverter(
                ConverterTargetA.class,
                Combinators.tagConverter(Combinators.wrapConverter(ConverterTargetA.class,
                        Combinators.tagConverter(Combinators.wrapConverter(ConverterTargetA.class,
                                Combinators.tagConverter(Combinators.wrapConverter(ConverterTargetA.class,
                                        Combinators.tagConverter(Combinators.wrapConverter(ConverterTargetA.class,
                                                Combinators.tagConverter(Combinators.wrapConverter(ConverterTargetA.class,
                                                        Combinators.tagConverter(Combinators.wrapConverter(
                                                                ConverterTargetA.class,
                                                                new ConverterArgA(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
