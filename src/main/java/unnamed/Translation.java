package unnamed;

/**
 * The sentence-audio pick of a card: none, a source and choice picked in the audio section
 * ({@link SelectedSource}) or an explicit clip ({@link ExplicitSource}). The card data keeps it
 * and the finisher gets it.
 */
public interface Translation {
    /** Nothing picked: the card takes the default audio. */
    Translation NONE = new Translation() {
        @Override
        public String toString() {
            return "NONE";
        }
    };
}
