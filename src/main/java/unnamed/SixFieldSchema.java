package unnamed;

public final class SixFieldSchema implements x02 {
    public static final SixFieldSchema INSTANCE = new SixFieldSchema();

    // Always fails: a null value with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        ib3.s(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, ib3.l(ib3.f(sr4.class, new fr4(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
