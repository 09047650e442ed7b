package unnamed;

import java.util.ArrayList;

/**
 * The joined text of a block and its words, each moved to its offset in that text.
 */
public class BuiltText {
    public final String text;
    public final ArrayList words;

    public BuiltText(String text, ArrayList words) {
        this.text = text;
        this.words = words;
    }
}
