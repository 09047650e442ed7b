/*
 * Builds temporary file names from a codec id and an optional language.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class TempFileNames {
    static {
        Pattern.compile("");
    }

    public static String buildTempName(String codecId,
                                       String language) {
        // The capacity reserves room for the underscore and the ".tmp" suffix, so the builder
        // usually does not grow.
        StringBuilder sb = new StringBuilder(codecId.length() + 2 + language.length() + 3);
        sb.append(codecId);
        // An empty language leaves out both the underscore and the language. For example, "abc"
        // with "en" gives "abc_en.tmp", and "abc" with an empty language gives "abc.tmp".
        if (language.length() > 0) {
            sb.append('_');
            sb.append(language);
        }

        sb.append(".tmp");
        return sb.toString();
    }
}
