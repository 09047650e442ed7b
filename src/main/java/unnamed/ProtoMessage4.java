/*
 * Message class whose single default instance is registered with kn4 when the class loads. i
 * dispatches on a method number to return the memoized initialization byte, a schema object, a
 * fresh instance, an sl4 wrapping the default, or the default itself. Any other number stores a
 * flag instead.
 */
package unnamed;

public final class ProtoMessage4 extends kn4 {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private ProtoConfig zbe;
    private int zbh;
    private int zbi;
    /**
     * Starts at 2 and is set to 0 or 1 only by i's fallback branch.
     */
    private byte memoizedIsInitialized = 2;
    private String zbf = "";
    private on4 zbg = ln4.d;

    static {
        kn4.d(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int method, kn4 other) {
        // Method numbers are shifted down by one. Method 1 returns the flag, 3 builds the ho4
        // schema, 4 makes a new instance, 5 returns an sl4 and 6 returns the default. Any other
        // number, 2 included, sets the flag to 0 when other is null and to 1 otherwise, then
        // returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new sl4(DEFAULT_INSTANCE);
                }
                return new ProtoMessage4();
            }
            Object[] objects = {"", "", "", "", "", "", Strings.DEFAULT};
            return new ho4(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}
