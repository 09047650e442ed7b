package unnamed;

/**
 * Line functions of a word list file (one word a line): kind 26 trims a line, kind 27 keeps the
 * non-empty ones.
 */
public final class SequenceLambda implements ClickAction2 {
    public final int kind;

    public SequenceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 26:
                return ((String) obj).trim();
            default:
                return Boolean.valueOf(((String) obj).length() > 0);
        }
    }
}
