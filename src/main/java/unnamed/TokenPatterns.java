/*
 * Builds one regular expression at class initialization from TOKENS: each entry goes through four
 * chained StringSearch.replace calls, the results are joined by CollectionUtils.joinToString, and
 * the joined string is compiled once into COMBINED_PATTERN.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class TokenPatterns {
    public static final List TOKENS = y30.f(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
    public static final Pattern COMBINED_PATTERN;

    // Rewrites each token and joins the results into one pattern
    static {
        List list = TOKENS;
        ArrayList rewritten = new ArrayList(z30.l(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String token = (String) it.next();
            rewritten.add(StringSearch.replace(StringSearch.replace(StringSearch.replace(StringSearch.replace(token, "", ""), "", ""), "", ""), "", ""));
        }
        // An invalid expression throws PatternSyntaxException here, which fails class
        // initialization.
        Pattern pattern = Pattern.compile(CollectionUtils.joinToString(rewritten, "", null, null, null, 62));
        pattern.getClass();
        COMBINED_PATTERN = pattern;
    }

    /** TOKENS and COMBINED_PATTERN, as the Thai segmenter names them (the character clusters). */
    public static final List patterns = TOKENS;
    /**
     * Static initializers run in textual order, so this reads COMBINED_PATTERN after the static
     * block has set it; patterns and clusterPattern refer to the same objects as TOKENS and
     * COMBINED_PATTERN.
     */
    public static final Pattern clusterPattern = COMBINED_PATTERN;
}
