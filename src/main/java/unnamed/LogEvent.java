/*
 * Immutable value record of one logged event: wall-clock and uptime timestamps, an optional code,
 * a source extension as bytes or JSON text, a timezone offset and optional network info. equals,
 * hashCode and toString all work on field values, not identity.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;

    public final Integer eventCode;

    public final long eventUptimeMs;

    public final byte[] sourceExtension;

    public final String sourceExtensionJsonProto3;

    public final long timezoneOffsetSeconds;

    public final NetworkConnectionInfo networkConnectionInfo;


    public LogEvent(long eventTimeMs, Integer eventCode,long eventUptimeMs,byte[] sourceExtension,
                    String sourceExtensionJsonProto3,
                    long timezoneOffsetSeconds,
                    NetworkConnectionInfo networkConnectionInfo){

        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogEventBase) {
            LogEventBase logEventBase = (LogEventBase) o;
            LogEvent other = (LogEvent) logEventBase;
            // The nullable fields compare null-safely and the byte array compares by content, so
            // two events holding equal but distinct arrays are equal.
            return this.eventTimeMs == other.eventTimeMs && (this.eventCode == null ? other.eventCode == null : this.eventCode.equals(other.eventCode)) && this.eventUptimeMs == other.eventUptimeMs && Arrays.equals(this.sourceExtension, (logEventBase instanceof LogEvent ? ((LogEvent) logEventBase).sourceExtension : other.sourceExtension)) && (this.sourceExtensionJsonProto3 == null ? other.sourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(other.sourceExtensionJsonProto3)) && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds && (this.networkConnectionInfo == null ? other.networkConnectionInfo == null : this.networkConnectionInfo.equals(other.networkConnectionInfo));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimeMs;
        int i2 = 0;
        // Starting from 1000003, each field's hash is xored in and the total multiplied by
        // 1000003, except after the last field; null fields add 0. Longs fold their halves, e.g.
        // 0x100000002 gives 1 ^ 2 = 3.
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        long j2 = this.eventUptimeMs;
        // Arrays.hashCode hashes the extension by content, matching the Arrays.equals used in
        // equals.
        int hashCode = (((((i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        long j3 = this.timezoneOffsetSeconds;
        int i3 = (hashCode ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        if (networkConnectionInfo != null) {
            i2 = networkConnectionInfo.hashCode();
        }
        return i3 ^ i2;
    }

    @Override
    public final String toString() {
        // Arrays.toString lists every extension byte, so the text grows with the array.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
