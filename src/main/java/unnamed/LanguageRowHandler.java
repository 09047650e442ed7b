package unnamed;

/**
 * What a language picker does when a row is picked: onSelect gets the language's code.
 */
public interface LanguageRowHandler {
    void onSelect(String code);
}
