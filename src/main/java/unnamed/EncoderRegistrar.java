/*
 * Singleton x02. Loading the class nests ib3.f and ib3.l calls over sr4 around a new fr4(1), with
 * literals 2 to 6, and passes the result to ib3.s.
 */
package unnamed;

public final class EncoderRegistrar implements x02 {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        Class<sr4> field1Class = sr4.class;
        Class<sr4> field2Class = sr4.class;
        Class<sr4> field3Class = sr4.class;
        Class<sr4> field4Class = sr4.class;
        Class<sr4> field5Class = sr4.class;
        ib3.s(ib3.f(sr4.class,
                ib3.l(ib3.f(field5Class,
                ib3.l(ib3.f(field4Class, ib3.l(ib3.f(field3Class, ib3.l(ib3.f(field2Class, ib3.l(ib3.f(field1Class, new fr4(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void a(Object value, Object context) {
        // a ends in an exception for every input: NullPointerException for a null value and
        // ClassCastException otherwise.
        if (value == null) {
            y02 encoderContext = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
