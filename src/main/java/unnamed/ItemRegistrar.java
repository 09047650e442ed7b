/*
 * A single shared instance implementing x02. Its static block runs once on class load, nesting
 * five ib3.i calls on q05.class around a yz4 built with 1, with ib3.o and the counts 2 to 5
 * wrapping the levels.
 */
package unnamed;

public final class ItemRegistrar implements x02 {

    public static final ItemRegistrar INSTANCE = new ItemRegistrar();

    static {
        ib3.s(ib3.i(q05.class,
                ib3.o(ib3.i(q05.class,
                        ib3.o(ib3.i(q05.class,
                                ib3.o(ib3.i(q05.class,
                                        ib3.o(ib3.i(q05.class, new yz4(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            y02 encoderContext = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }

}
