package unnamed;

import java.util.List;

/**
 * A recognized word as the layout analyzer reads it: its text, box and character boxes.
 */
public abstract class TextWord {
    public final String text;
    public final OcrBox box;
    public final List symbols;

    public TextWord(String text, OcrBox box, List symbols) {
        this.text = text;
        this.box = box;
        this.symbols = symbols;
    }
}
