package unnamed;

/**
 * A sense offered for a lookup: its row id, key, label, and the alternate key when that one is
 * written in CJK (else null).
 */
public final class SenseCandidate {
    public final int id;
    public final String key;
    public final String label;
    public final String alternate;

    public SenseCandidate(int id, String key, String label, String alternate) {
        this.id = id;
        this.key = key;
        this.label = label;
        this.alternate = alternate;
    }
}
