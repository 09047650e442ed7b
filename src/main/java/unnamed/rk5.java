/*
 * Every call to a throws: a null value raises NullPointerException through throw null, and any
 * other value raises ClassCastException.
 */
package unnamed;

public final class rk5 implements x02 {

    public static final rk5 a = new rk5();

    static {
        Class<ir4> targetClass = ir4.class;
        ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(targetClass, new rq4(1)), 2)));
    }

    @Override
    public final void a(Object value, Object target) {
        if (value == null) {
            y02 writer = (y02) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
