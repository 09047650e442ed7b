package unnamed;

/**
 * An Anki deck the history screen fetches ahead of a card export.
 */
public final class DeckInfo {
}
