package unnamed;

public final class TwoFieldSchema implements x02 {
    public static final TwoFieldSchema INSTANCE = new TwoFieldSchema();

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
        ib3.s(ib3.i(q05.class, ib3.o(ib3.i(q05.class, new yz4(1)), 2)));
    }
}
