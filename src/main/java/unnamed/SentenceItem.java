package unnamed;

public final class SentenceItem implements PickTarget {
    public static final SentenceItem INSTANCE = new SentenceItem();
}
