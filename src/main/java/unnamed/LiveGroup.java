package unnamed;

public final class LiveGroup extends HistoryGroup {
    public final String sessionId;

    public LiveGroup(String sessionId) {
        this.sessionId = sessionId;
    }
}
