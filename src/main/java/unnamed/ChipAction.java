package unnamed;

/** A tapped chip of a word row: its kind and its value. */
public final class ChipAction {
    public final String kind;
    public final String value;

    public ChipAction(String kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
