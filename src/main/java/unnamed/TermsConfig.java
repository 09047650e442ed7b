package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * How the cloud terms text is styled: heading prefixes (longest first) with the relative size of
 * their paragraph, and bold runs written between double asterisks (group 1 is the bold text).
 */
public final class TermsConfig {
    public static final List headingPrefixes = Arrays.asList(new qf2("### ", 1.1f), new qf2("## ", 1.2f), new qf2("# ", 1.3f));
    public static final cs2 boldPattern = new cs2("\\*\\*(.+?)\\*\\*");
}
