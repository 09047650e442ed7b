package unnamed;

/** The card button at the end of a word row: what a tap on it asks for. */
public final class TrailingAction {
    public final String id;

    public TrailingAction(String id) {
        this.id = id;
    }
}
