/*
 * Same always-throwing x02.a as its siblings. Here the static initializer nests ib3.h and ib3.n
 * over bw4.class four times, with counts 2 to 5, before handing the result to ib3.s.
 */
package unnamed;

public final class ThrowingActionSecond implements x02 {
    public static final ThrowingActionSecond INSTANCE = new ThrowingActionSecond();
    static {
        Class<bw4> cls = bw4.class;
        Class<bw4> cls2 = bw4.class;
        Class<bw4> cls3 = bw4.class;
        Class<bw4> cls4 = bw4.class;
        ib3.s(ib3.h(bw4.class,
                ib3.n(ib3.h(cls4, ib3.n(ib3.h(cls3, ib3.n(ib3.h(cls2, ib3.n(ib3.h(cls, new hv4(1)), 2)), 3)), 4)), 5)));
    }
    @Override
    public void a(Object obj, Object obj2) {
        if (obj == null) {
            // When the second argument is not a y02, this cast throws ClassCastException before
            // the NullPointerException is reached.
            final y02 context = (y02) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
