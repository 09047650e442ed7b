/*
 * Exposes a single shared ObjectEncoder whose static initializer passes the field numbers 1 to 3
 * with the names logEventKey, eventCount and inferenceDurationStats to library helpers.
 */
package app.text;

public final class StatsEventEncoder implements encoders.ObjectEncoder {
    public static final StatsEventEncoder INSTANCE = new StatsEventEncoder();

    static {
        androidx.lifecycle.w_2.q(3, FieldEncoding.DEFAULT, androidx.lifecycle.w_2.k(2, FieldEncoding.DEFAULT, androidx.lifecycle.w_2.k(1, FieldEncoding.DEFAULT, encoders.FieldName.of("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object context) {
        androidx.lifecycle.w_2.A(value);
        encoders.ValueEncoderContext valueEncoderContext = (encoders.ValueEncoderContext) context;
        // Throwing null raises a NullPointerException, so no call returns normally.
        throw null;
    }
}
