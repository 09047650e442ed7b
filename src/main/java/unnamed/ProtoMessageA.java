/*
 * A kn4 message type with one default instance, registered through kn4.d on class load. Its qn4
 * list field starts as go4.d and is returned by getEntriesList. The dispatcher i returns, by code,
 * the memoized flag, h84-based schema info, a new instance, a z74 builder or the default.
 */
package unnamed;

public final class ProtoMessageA extends kn4 {
    private static final ProtoMessageA DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;
    private qn4 zbd = go4.d;

    static {
        ProtoMessageA defaultInstance = new ProtoMessageA();
        DEFAULT_INSTANCE = defaultInstance;
        kn4.d(ProtoMessageA.class, defaultInstance);
    }

    public static ProtoMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final qn4 getEntriesList() {
        return zbd;
    }

    @Override
    public final Object i(int methodToInvoke, kn4 argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", h84.class};
                return new ho4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new z74(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Codes not listed above, for example 2, land here. They store 0 in the flag when
                // argument is null and 1 otherwise, then return null. The flag starts at 2.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
