/*
 * Keeps one shared default instance, registered through kn4.d when the class loads. i answers
 * numbered requests with that instance or with objects built from it.
 */
package unnamed;

public final class rl4 extends kn4 {
    private static final rl4 zbb = new rl4();
    private int zbd;
    private int zbe;
    private String zbf = "";
    private on4 zbg = ln4.d;

    static {
        kn4.d(rl4.class, zbb);
    }

    @Override
    public final Object i(int method, kn4 argument) {
        // Method 1 gives byte 1, 3 gives an ho4 over the default instance, 4 a new rl4, 5 a uj4
        // over the default, and 6 the default itself. Method 2 and any other value give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return rl4.zbb;
                    }
                    return new uj4(rl4.zbb);
                }
                return new rl4();
            }
            Object[] objects = {"", "", "", "", rf4.u};
            rl4 defaultInstance = rl4.zbb;
            return new ho4(defaultInstance,
                    "", objects);
        }
        return (byte) 1;
    }
}
