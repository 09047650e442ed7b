package unnamed;

/**
 * A recognized character as the layout analyzer reads it: its box and its index in the line text.
 */
public abstract class TextSymbol {
    public final OcrBox box;
    public final int index;

    public TextSymbol(OcrBox box, int index) {
        this.box = box;
        this.index = index;
    }
}
