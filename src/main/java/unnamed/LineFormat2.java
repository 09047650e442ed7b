/*
 * Holds a newline string, an indent string and a blank-line flag, checking on construction that
 * the newline uses only CR and LF and the indent only spaces and tabs; COMPACT uses empty strings
 * and false.
 */
package unnamed;

public final class LineFormat2 {
    public static final LineFormat2 COMPACT = new LineFormat2("", "", false);
    public final String newline;
    public final String indent;
    public final boolean allowBlankLines;

    static {
        new LineFormat2("\n", "  ", true);
    }

    public LineFormat2(String newline, String indent, boolean allowBlankLines) {
        // Empty strings pass both checks, as do CR LF or a space and tab, while any other
        // character is rejected through the helper.
        if (!newline.matches("[\r\n]*")) {
            OperationHelper.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            OperationHelper.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.allowBlankLines = allowBlankLines;
    }
}
