package unnamed;

/** A word row of a word results list: its key, what its entry shows and its card button, if any. */
public final class WordRow extends LabelProvider {
    public final String key;
    public final EntryDisplayData entry;
    public final TrailingAction trailingAction;

    public WordRow(String key, EntryDisplayData entry, TrailingAction trailingAction) {
        this.key = key;
        this.entry = entry;
        this.trailingAction = trailingAction;
    }

    @Override
    public final String getLabel() {
        return this.key;
    }
}
