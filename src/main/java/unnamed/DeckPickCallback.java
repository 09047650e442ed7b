package unnamed;

/** Hears a deck picked in a deck dialog: its owner writes out what it holds for the deck. */
public final class DeckPickCallback {
    public final Owner owner;

    public DeckPickCallback(Owner owner) {
        this.owner = owner;
    }

    /** What the picked deck is written out through. */
    public interface Owner {
        void flush();
    }
}
