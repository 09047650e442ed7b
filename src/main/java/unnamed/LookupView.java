package unnamed;

/**
 * Listener of the word-detail panel (WordDetailBinder.settings): whether lookups may run now, and
 * where a tapped word and a followed lookup go, and sending a word to Anki.
 */
public interface LookupView {
    boolean isReady();

    boolean isEnabled();

    void showWord(String word, String reading, String surface, String lookupForm, String lookupReading);

    void showLookup(String word, String reading, String surface, String lookupForm, String lookupReading);

    /** Sends a tapped word to Anki; a view that has no Anki sending of its own leaves it. */
    default void sendToAnki(String word, String reading, String surface, String lookupForm, String lookupReading) {
    }

    /** Hands the panel's word card (its Add to Anki button) on to the Anki screens. */
    default void submitToAnki(AnkiCardDraft card) {
    }

}
