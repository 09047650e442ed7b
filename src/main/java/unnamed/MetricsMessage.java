/*
 * A message class with a presence bitmask, a count and start and end times. It keeps a registered
 * default instance and uses the same dispatch codes as ConfigMessage6.
 */
package unnamed;

public final class MetricsMessage extends MessageLite {
    private static final MetricsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private long endTime_;
    private long startTime;

    static {
        MetricsMessage metricsMessage = new MetricsMessage();
        DEFAULT_INSTANCE = metricsMessage;
        MessageLite.registerDefaultInstance(MetricsMessage.class, metricsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, MessageLite messageLite) {
        switch (i - 1) {
            case 0:
                // Always reports 1 here rather than a stored flag.
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new MetricsMessage();
            case 4:
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
