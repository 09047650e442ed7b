/*
 * Singleton x02 whose static block evaluates an ib3 call chain over ir4 and rq4(1); method a
 * throws NullPointerException through throw null on null, otherwise ClassCastException.
 */
package unnamed;

public final class d25 implements x02 {
    public static final d25 a = new d25();

    static {
        Class<ir4> innerType = ir4.class;
        Class<ir4> middleType = ir4.class;
        ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(middleType, ib3.k(ib3.e(innerType, new rq4(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            y02 target = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
