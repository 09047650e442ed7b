package unnamed;

/**
 * Listener of the word-detail panel (WordDetailBinder.settings): whether lookups may run now, and
 * where a tapped word and a followed lookup go.
 */
public interface LookupView {
    boolean isReady();

    boolean isEnabled();

    void showWord(String word, String reading, String surface, String lookupForm, String lookupReading);

    void showLookup(String word, String reading, String surface, String lookupForm, String lookupReading);

}
