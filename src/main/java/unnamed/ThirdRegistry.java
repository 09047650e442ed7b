package unnamed;

public final class ThirdRegistry implements x02 {
    public static final ThirdRegistry INSTANCE = new ThirdRegistry();

    static {
        ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(ir4.class, new rq4(1)), 2)));
    }

    @Override
    public final void a(Object o, Object o2) {
        if (o == null) {
            y02 context = (y02) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
