package unnamed;

/** A cursor over a fixed text, at its start. */
public final class TextCursor implements Cursor {
    public final String text;
    public int position;

    public TextCursor(String text) {
        this.text = text;
    }
}
