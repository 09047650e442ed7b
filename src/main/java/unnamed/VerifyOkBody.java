package unnamed;

/**
 * The answer to an accepted sign-in code: the client key for this device, whether the account is
 * entitled, and the entitlement's source and dates as the server sent them.
 */
public final class VerifyOkBody {
    public final String key;
    public final boolean entitled;
    public final String source;
    public final String entitledUntil;
    public final String lastSource;
    public final String endedAt;

    public VerifyOkBody(int i, String key, boolean entitled, String source, String entitledUntil, String lastSource, String endedAt) {
        if (3 != (i & 3)) {
            SerializationChecks.throwMissingFields(i, 3, VerifyOkBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.entitled = entitled;
        this.source = (i & 4) == 0 ? null : source;
        this.entitledUntil = (i & 8) == 0 ? null : entitledUntil;
        this.lastSource = (i & 16) == 0 ? null : lastSource;
        this.endedAt = (i & 32) == 0 ? null : endedAt;
    }

    @Override
    public final String toString() {
        return "VerifyOkBody(entitled=" + this.entitled + ", source=" + this.source + ", entitledUntil=" + this.entitledUntil + ", lastSource=" + this.lastSource + ", endedAt=" + this.endedAt + ")";
    }
}
