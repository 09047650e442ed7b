package unnamed;

/**
 * Companion objects merged into one class; kind tells whose companion an instance is (11: AccentColor). No
 * member of it is called yet.
 */
public final class IndexedCompanion {
    public final int kind;

    public IndexedCompanion(int kind) {
        this.kind = kind;
    }
}
