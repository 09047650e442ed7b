package unnamed;

import java.util.ArrayList;

/**
 * Joins the words of a block; the work is in SpannedTextBuilder.
 */
public abstract class LineTextBuilder {
    public static BuiltText build(String separator, ArrayList words) {
        return SpannedTextBuilder.buildSpannedText(separator, words);
    }
}
