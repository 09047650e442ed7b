package unnamed;

/**
 * What the lookup lens shows: nothing yet, a placeholder while looking up, or a word.
 */
public enum ContentKind {
    None,
    Placeholder,
    Word;
}
