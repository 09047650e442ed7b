package unnamed;

/** The header row of a word results list: the sentence the words came from. */
public final class HeaderRow extends LabelProvider {
    public final String key;

    public HeaderRow(String key) {
        this.key = key;
    }

    @Override
    public final String getLabel() {
        return this.key;
    }
}
