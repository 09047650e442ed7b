/*
 * Protobuf-style message with two int fields and a shared default instance. newMessage returns a
 * different object for each method code: the byte 1, message info, a new instance, a builder or
 * the default. Codes 2 and anything unlisted return null.
 */
package unnamed;

public final class SettingsProto3 extends kn4 {
    private int fieldOne;
    private int fieldTwo;
    private static final SettingsProto3 DEFAULT_INSTANCE = new SettingsProto3();

    @Override
    public final Object newMessage(int method, kn4 arg1) {
        // Shifts the code by one, so method 1 hits case 0 and method 6 hits case 5.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return new ho4(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsProto3();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // Runs after the DEFAULT_INSTANCE initializer because it is declared later, so the
        // registered default is never null.
        kn4.registerDefault(SettingsProto3.class, DEFAULT_INSTANCE);
    }
}
