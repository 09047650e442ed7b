package unnamed;

public final class EntitlementRecord {
    public static final EntitlementRecordCompanion Companion = new EntitlementRecordCompanion();
    public final String source;
    public final String entitledUntil;

    public EntitlementRecord(int seenFields, String source, String entitledUntil) {
        this.source = (seenFields & 1) == 0 ? null : source;
        this.entitledUntil = (seenFields & 2) == 0 ? null : entitledUntil;
    }
}
