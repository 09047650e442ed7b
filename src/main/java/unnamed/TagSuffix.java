package unnamed;

/** The text a card builder appends after a field's media tags: the string itself, nothing for null. */
public final class TagSuffix {
    public static String of(String text) {
        return text == null ? "" : text;
    }
}
