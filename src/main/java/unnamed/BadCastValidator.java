/*
 * Singleton x02 whose a method always throws: a non-null first argument gives ClassCastException,
 * a null one casts the second to y02 first.
 */
package unnamed;

public final class BadCastValidator implements x02 {
    public static final BadCastValidator INSTANCE = new BadCastValidator();

    static {
        ib3.s(ib3.h(bw4.class, new hv4(1)));
    }

    @Override
    public final void a(Object o, Object o1) {
        if (o == null) {
            y02 target = (y02) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
