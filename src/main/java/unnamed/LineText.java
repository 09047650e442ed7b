package unnamed;

import java.util.ArrayList;

/**
 * The joined text of a block under the name SpannedTextBuilder returns it; see BuiltText.
 */
public final class LineText extends BuiltText {
    public LineText(String text, ArrayList words) {
        super(text, words);
    }
}
