package unnamed;

/**
 * What a results list asks of its host when a row's action is tapped: clear the selection, open
 * the sentence or a word, the trailing button (tap and hold), an explanation request, and a chip.
 */
public interface ResultsCallbacks {
    void clearSelection();

    void openSentence();

    void openWord(Object item);

    void onTrailing(Object item, TrailingAction trailing);

    void onTrailingHold(Object item);

    WordInSentence explainRequestFor(Object item);

    void showExplainUnavailable();

    void onChip(Object item, String kind, String value);
}
