package unnamed;

import android.content.Context;

/**
 * The plain text line of an inflection under a word's head; the row escapes it.
 */
public abstract class GlossBuilder {
    public static String build(Context context, Inflection inflection) {
        return inflection.description;
    }
}
