package unnamed;

public final class DateParser {
    private static final long DAY_MS = 86400000L;

    private DateParser() {
    }

    /** An ISO-8601 instant from the cloud server as epoch milliseconds; null when absent or unreadable. */
    public static Long parseMillis(String value) {
        return CloudApiKt.cloudInstantMillis(value);
    }

    /** When the daily quota starts again: the next midnight UTC after nowMs. */
    public static long resetAt(long nowMs) {
        return (nowMs / DAY_MS + 1) * DAY_MS;
    }
}
