/*
 * Singleton visitor whose visit always ends in a throw, casting the context to AcceptorTarget
 * first when the value is null. Its static block registers for EnumFieldMessage a chain that
 * alternates field and nested wrappers around CodecFactory(1), with nesting levels numbered 2 and
 * 3 outward.
 */
package unnamed;

public final class EnumFieldMessageValidator implements Visitor2 {
    public static final EnumFieldMessageValidator INSTANCE;
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
    static {
        INSTANCE = new EnumFieldMessageValidator();
        AdapterRegistry.register(
            AdapterRegistry.field(
                EnumFieldMessage.class,
                AdapterRegistry.nested(
                    AdapterRegistry.field(
                        EnumFieldMessage.class,
                        AdapterRegistry.nested(
                            AdapterRegistry.field(
                                EnumFieldMessage.class,
                                new CodecFactory(1)
                            ), 2
                        )
                    ), 3
                )
            )
        );
    }
}
