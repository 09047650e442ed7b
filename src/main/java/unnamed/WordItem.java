package unnamed;

public final class WordItem implements PickTarget {
    public final String wordKey;

    public WordItem(String wordKey) {
        this.wordKey = wordKey;
    }
}
