/*
 * Singleton x02 whose a method always throws: ClassCastException for a non-null first argument,
 * otherwise a throw after casting the second to y02.
 */
package unnamed;

public final class ClassTypeValidator implements x02 {
    public static final ClassTypeValidator INSTANCE = new ClassTypeValidator();

    static {
        Class<q05> type = q05.class;
        ib3.s(ib3.i(q05.class, ib3.o(ib3.i(type, new yz4(1)), 2)));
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
