/*
 * A shared encoder instance whose encode method never returns normally. A null input throws
 * NullPointerException through "throw null", and any other input throws ClassCastException.
 */
package unnamed;

public final class NullCheckEncoder implements x02 {
    public static final NullCheckEncoder instance;

    static {
        NullCheckEncoder encoder = new NullCheckEncoder();
        instance = encoder;
        Class<ir4> cls = ir4.class;
        ib3.s(ib3.e(ir4.class, ib3.k(ib3.e(cls, new rq4(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
