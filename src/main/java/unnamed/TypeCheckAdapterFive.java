/*
 * The static initializer nests q05.class through five ib3.i calls, with ib3.o levels 2 to 5
 * between them, around new yz4(1) and passes the result to ib3.s.
 */
package unnamed;

public final class TypeCheckAdapterFive implements x02 {
    public static final TypeCheckAdapterFive INSTANCE = new TypeCheckAdapterFive();

    static {
        Class<q05> firstType = q05.class;
        Class<q05> secondType = q05.class;
        Class<q05> thirdType = q05.class;
        Class<q05> fourthType = q05.class;
        ib3.s(ib3.i(q05.class,
                ib3.o(ib3.i(fourthType, ib3.o(ib3.i(thirdType, ib3.o(ib3.i(secondType, ib3.o(ib3.i(firstType, new yz4(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // A null obj ends in throw null, a NullPointerException; any other obj throws
        // ClassCastException, so a never returns normally.
        if (obj == null) {
            y02 target = (y02) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
