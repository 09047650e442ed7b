/*
 * The static initializer nests bw4.class through four ib3.h calls, with ib3.n levels 2 to 4
 * between them, around new hv4(1) and passes the result to ib3.s; a never returns normally.
 */
package unnamed;

public final class TypeCheckAdapterFour implements x02 {
    public static final TypeCheckAdapterFour INSTANCE = new TypeCheckAdapterFour();

    static {
        Class<bw4> innerType = bw4.class;
        Class<bw4> middleType = bw4.class;
        Class<bw4> outerType = bw4.class;
        ib3.s(ib3.h(bw4.class, ib3.n(ib3.h(outerType, ib3.n(ib3.h(middleType, ib3.n(ib3.h(innerType, new hv4(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            y02 target = (y02) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
