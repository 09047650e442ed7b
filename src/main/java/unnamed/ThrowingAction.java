/*
 * Implements x02.a so that every call throws. The static initializer passes a chain of ib3 calls
 * over yt4.class to ib3.s once, when the class is first initialized.
 */
package unnamed;

public final class ThrowingAction implements x02 {
    public static final ThrowingAction INSTANCE = new ThrowingAction();
    static {
        Class<yt4> cls = yt4.class;
        Class<yt4> cls2 = yt4.class;
        ib3.s(ib3.g(yt4.class, ib3.m(ib3.g(cls2, ib3.m(ib3.g(cls, new ct4(1)), 2)), 3)));
    }
    @Override
    public void a(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a null first argument paired with a second
            // argument that is not a y02 raises ClassCastException instead of
            // NullPointerException.
            final y02 context = (y02) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
