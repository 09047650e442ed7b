package unnamed;

/**
 * A question put to the AnkiDroid API: action gets the API and returns the answer as a string.
 */
public final class AnkiQuery {
    public final Transformer action;

    public AnkiQuery(Transformer action) {
        this.action = action;
    }
}
