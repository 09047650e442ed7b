/*
 * Always-throwing x02.a whose static initializer nests ib3.h and ib3.n over bw4.class twice, with
 * counts 2 and 3, and passes the result to ib3.s.
 */
package unnamed;

public final class ThrowingActionThird implements x02 {
    public static final ThrowingActionThird INSTANCE = new ThrowingActionThird();
    static {
        Class<bw4> cls = bw4.class;
        Class<bw4> cls2 = bw4.class;
        ib3.s(ib3.h(bw4.class, ib3.n(ib3.h(cls2, ib3.n(ib3.h(cls, new hv4(1)), 2)), 3)));
    }
    @Override
    public void a(Object obj, Object obj2) {
        if (obj == null) {
            // A second argument that is not a y02 makes this cast throw ClassCastException first.
            final y02 context = (y02) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
