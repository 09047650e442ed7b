package unnamed;

/**
 * Sort key of a dictionary audio source: its place in DictionarySources.SOURCE_ORDER, unknown
 * sources last (kind 0).
 */
public final class KeySelector implements ClickAction2 {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        return Integer.valueOf(DictionarySources.indexOfSource((String) obj));
    }
}
