package unnamed;

// The string outline of SessionStateNames, read under another name.
public final class StreamSidRef {
    public static String appendFloatAndGet(StringBuilder sb, float value, String suffix) {
        return SessionStateNames.appendFloatAndGet(sb, value, suffix);
    }
}
