/*
 * Lite protobuf message holding a sample count and minimum and maximum durations in milliseconds,
 * with one shared default instance registered at class load.
 */
package unnamed;

public final class DwellMetrics extends ProtoLiteMessage
{
    private static final DwellMetrics DEFAULT_INSTANCE;
    private int sampleCount_;
    private double minMs_;
    private double maxMs_;

    static {
        registerDefault(DwellMetrics.class, DEFAULT_INSTANCE = new DwellMetrics());
    }

    @Override
    public final Object dispatch(final int n, final ProtoLiteMessage message) {
        // Codes are shifted down by one: 6 returns the default, 5 a builder, 4 a new message, 3
        // the schema info, 1 the byte 1; others give null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DwellMetrics.DEFAULT_INSTANCE;
            }
            case 4: {
                return new DwellMetricsBuilder(DwellMetrics.DEFAULT_INSTANCE);
            }
            case 3: {
                return new DwellMetrics();
            }
            case 2: {
                return new MessageSchemaInfo(DwellMetrics.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
