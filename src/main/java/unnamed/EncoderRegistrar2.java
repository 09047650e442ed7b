/*
 * Singleton x02. Loading the class nests ib3.h and ib3.n calls over bw4 around a new hv4(1), with
 * literals 2 to 7, and passes the result to ib3.s.
 */
package unnamed;

public final class EncoderRegistrar2 implements x02 {
    public static final EncoderRegistrar2 INSTANCE = new EncoderRegistrar2();

    static {
        Class<bw4> field1Class = bw4.class;
        Class<bw4> field2Class = bw4.class;
        Class<bw4> field3Class = bw4.class;
        Class<bw4> field4Class = bw4.class;
        Class<bw4> field5Class = bw4.class;
        Class<bw4> field6Class = bw4.class;
        ib3.s(ib3.h(bw4.class,
                ib3.n(ib3.h(field6Class,
                ib3.n(ib3.h(field5Class,
                ib3.n(ib3.h(field4Class, ib3.n(ib3.h(field3Class, ib3.n(ib3.h(field2Class, ib3.n(ib3.h(field1Class, new hv4(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void a(Object value, Object context) {
        // a ends in an exception for every input: throw null raises NullPointerException for a
        // null value, and anything else gets ClassCastException.
        if (value == null) {
            y02 encoderContext = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
