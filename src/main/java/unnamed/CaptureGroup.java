package unnamed;

public final class CaptureGroup extends HistoryGroup {
    public final String sessionId;
    public final String source;

    public CaptureGroup(String sessionId, String source) {
        this.sessionId = sessionId;
        this.source = source;
    }
}
