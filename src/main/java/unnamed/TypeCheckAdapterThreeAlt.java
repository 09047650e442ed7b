/*
 * The static initializer nests yt4.class through three ib3.g calls, with ib3.m levels 2 and 3,
 * around new ct4(1) and hands it to ib3.s; a always throws.
 */
package unnamed;

public final class TypeCheckAdapterThreeAlt implements x02 {
    public static final TypeCheckAdapterThreeAlt INSTANCE = new TypeCheckAdapterThreeAlt();

    static {
        Class<yt4> innerType = yt4.class;
        Class<yt4> middleType = yt4.class;
        ib3.s(ib3.g(yt4.class, ib3.m(ib3.g(middleType, ib3.m(ib3.g(innerType, new ct4(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            y02 target = (y02) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
