package unnamed;

/**
 * Host of the word-detail panel: answers whether the panel is still attached, and opens the Anki
 * setup, the card editor or a background add for it.
 */
public interface DetailHost {
    boolean isAttached();

    void showAnkiSetup();

    void openCardEditor(CardRequest request);

    void runInBackground(Object task, Object callback);
}
