/*
 * A message type with a name, a payload and a bit field. Its default instance is created and
 * registered with kn4 when the class loads, and i answers kn4's numbered requests.
 */
package unnamed;

public final class StringMessage extends kn4 {
    private static final StringMessage DEFAULT_INSTANCE;
    private String name = "";
    private Payload payload;
    private int bitField;
    static {
        StringMessage e = new StringMessage();
        DEFAULT_INSTANCE = e;
        kn4.d(StringMessage.class, e);
    }

    @Override
    public final Object i(int method, kn4 arg1) {
        // The method number is 1-based: 1 yields byte 1, 3 the field info, 4 a new instance, 5 a
        // builder and 6 the default instance. 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[] {"", "", ""};
                return new ho4(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new StringMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
