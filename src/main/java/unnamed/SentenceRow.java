package unnamed;

/** A sentence row of the card's sentence list: its key (the sentence id) and whether it is saved. */
public final class SentenceRow extends LabelProvider {
    public final String key;
    public final boolean saved;

    public SentenceRow(String key, boolean saved) {
        this.key = key;
        this.saved = saved;
    }

    @Override
    public final String getLabel() {
        return this.key;
    }
}
