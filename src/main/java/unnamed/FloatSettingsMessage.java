/*
 * A lite message with five float fields and a presence bit field. Its single default instance is
 * built and registered with LiteMessage when the class loads, so it exists before any
 * dynamicMethod call returns it or seeds a builder from it.
 */
package unnamed;

public final class FloatSettingsMessage extends LiteMessage {
    private static final FloatSettingsMessage DEFAULT_INSTANCE;

    static {
        FloatSettingsMessage instance = new FloatSettingsMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(FloatSettingsMessage.class, instance);
    }

    private int bitField;
    private float scale;
    private float offsetX;
    private float offsetY;
    private float pivotX;
    private float pivotY;

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        // The selector is 1-based: 1 returns byte 1, 3 the schema info over DEFAULT_INSTANCE, 4 a
        // fresh message, 5 a MessageBuilder2 seeded from the default, and 6 the default itself; 2
        // and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new FloatSettingsMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
