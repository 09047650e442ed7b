package unnamed;

public final class AcceptedEntry extends DedupInsert {
    public AcceptedEntry(TextEntry entry) {
        super(entry);
    }
}
