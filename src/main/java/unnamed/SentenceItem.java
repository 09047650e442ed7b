package unnamed;

public final class SentenceItem implements PickTarget {
    public static final SentenceItem INSTANCE = new SentenceItem();
    public final String id;
    public final String text;
    public final Category2 language;

    public SentenceItem() {
        this(null, null, null);
    }

    public SentenceItem(String id, String text, Category2 language) {
        this.id = id;
        this.text = text;
        this.language = language;
    }
}
