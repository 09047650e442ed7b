package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers that build HTML fragments. STYLES maps each class name to the inline CSS
 * declarations for that class.
 */
public abstract class HtmlUtils {
    public static final MultiCaseFunction FN_ZERO = new MultiCaseFunction(0);
    public static final MultiCaseFunction FN_ONE = new MultiCaseFunction(1);
    public static final Map STYLES;
    /**
     * The attribute builder of card HTML: classes with an inline style in STYLES are written as that
     * style, since a card carries no stylesheet.
     */
    public static final MultiCaseFunction escaper = FN_ONE;

    static {
        Pair2[] entries = new Pair2[]{
                new Pair2("gl-sense", "display:flex;align-items:baseline;padding:14px 0;border-top:1px solid rgba(128,128,128,0.28);"),
                new Pair2("gl-sense-n", "min-width:16px;text-align:right;font-size:0.75em;line-height:1.6;color:#9a9a9a;"),
                new Pair2("gl-sense-b", "flex:1;margin-left:12px;"),
                new Pair2("gl-pos", "font-size:0.6em;letter-spacing:0.1em;text-transform:uppercase;margin-top:5px;color:#8a8a8a;"),
                new Pair2("gl-gloss", "font-size:1.1em;line-height:1.45;"),
                new Pair2("gl-misc", "font-size:0.65em;font-style:italic;margin-top:2px;color:#8a8a8a;"),
                new Pair2("gl-ex", "font-size:0.75em;line-height:1.6;margin:10px 0 0;padding-left:12px;border-left:1px solid rgba(128,128,128,0.28);"),
                new Pair2("gl-ex-tr", "font-size:0.93em;font-style:italic;line-height:1.5;margin-top:2px;"),
                new Pair2("gl-section", "font-size:0.55em;font-weight:500;letter-spacing:0.12em;text-transform:uppercase;margin:20px 4px 8px;color:#9a9a9a;"),
                new Pair2("gl-panel", "background:rgba(128,128,128,0.10);border:1px solid rgba(128,128,128,0.28);border-radius:14px;padding:2px 16px;"),
                new Pair2("gl-row", "padding:14px 0;border-top:1px solid rgba(128,128,128,0.28);font-size:0.75em;line-height:1.6;color:#8a8a8a;"),
                new Pair2("gl-w", "padding:14px 14px 12px;border-top:1px solid rgba(128,128,128,0.28);"),
                new Pair2("gl-w-target", "background:rgba(128,128,128,0.10);border-radius:14px;padding:12px 14px;margin-bottom:8px;"),
                new Pair2("gl-w-head", "display:flex;align-items:center;gap:10px;"),
                new Pair2("gl-w-word", "font-size:1em;font-weight:700;line-height:1.2;"),
                new Pair2("gl-w-read", "flex:1;font-size:0.65em;color:#9a9a9a;"),
                new Pair2("gl-meta", "display:flex;flex-wrap:wrap;align-items:center;gap:8px;margin-top:8px;"),
                new Pair2("gl-pill", "font-size:0.6em;font-weight:500;border:1px solid rgba(128,128,128,0.35);border-radius:999px;padding:1px 9px;color:#8a8a8a;"),
                new Pair2("gl-chip", "font-size:0.6em;font-weight:500;background:rgba(128,128,128,0.18);border-radius:4px;padding:2px 8px;color:#8a8a8a;"),
                new Pair2("gl-stars", "font-size:0.65em;color:#8a8a8a;"),
                new Pair2("gl-pos-h", "font-size:0.55em;font-weight:500;letter-spacing:0.07em;text-transform:uppercase;margin:12px 0 3px;color:#8a8a8a;"),
                new Pair2("gl-def", "display:flex;padding:3px 0;"),
                new Pair2("gl-num", "min-width:16px;text-align:right;font-size:0.85em;line-height:1.45;color:#9a9a9a;"),
                new Pair2("gl-dtext", "flex:1;margin-left:9px;font-size:0.85em;line-height:1.45;"),
                new Pair2("gl-secondary", "color:#8a8a8a;"),
                new Pair2("gl-hint", "color:#9a9a9a;"),
                new Pair2("gl-hl", "color:#CC6B1A;"),
                new Pair2("gl-hl-bg", "background:rgba(204,107,26,0.18);")
        };
        STYLES = at1.f(entries);
    }

    /** STYLES under the name MultiCaseFunction reads it: the class names that move into the style attribute. */
    public static final Map classAliases = STYLES;

    /**
     * Escapes the five characters that matter in HTML text and in quoted attribute values, and
     * appends every other character unchanged. For example, '<' becomes "&lt;" and a single quote
     * becomes "&#39;".
     */
    public static final void appendEscaped(StringBuilder builder, char ch) {
        switch (ch) {
            case '\"':
                builder.append("&quot;");
                return;
            case '\'':
                builder.append("&#39;");
                return;
            case '&':
                builder.append("&amp;");
                return;
            case '<':
                builder.append("&lt;");
                return;
            case '>':
                builder.append("&gt;");
                return;
            default:
                builder.append(ch);
        }
    }

    public static final String escape(String text) {
        // A null argument fails here with a NullPointerException.
        text.getClass();
        // Empty input is returned as the same instance, with nothing allocated.
        if (text.length() == 0) {
            return text;
        } else {
            // The builder starts at the input length and grows as entities expand, so "a&b" (3
            // chars) becomes "a&amp;b" (7).
            StringBuilder builder = new StringBuilder(text.length());

            for (int i = 0, length = text.length(); i < length; ++i) {
                appendEscaped(builder, text.charAt(i));
            }

            return builder.toString();
        }
    }

    /**
     * Trims, escapes, then turns each line break into <br>. Escaping must come first, or the
     * inserted tags would be escaped too.
     */
    public static final String toHtmlBreaks(String text) {
        text.getClass();
        String escaped = escape(StringUtils.trim(text).toString());
        // "\r\n" is listed first so a CRLF pair yields one <br> rather than two.
        Pattern pattern = Pattern.compile("\\r\\n|\\r|\\n");
        pattern.getClass();
        String result = pattern.matcher(escaped).replaceAll("<br>");
        result.getClass();
        return result;
    }

    // escape under the name the card and glossary builders use.
    public static final String escapeHtml(String text) {
        return escape(text);
    }

    // toHtmlBreaks under the name ValueMapper uses for field text.
    public static final String format(String text) {
        return toHtmlBreaks(text);
    }

    // toHtmlBreaks under the name the card builders use for the notes field.
    public static final String formatNotes(String text) {
        return toHtmlBreaks(text);
    }

    public static final String imageTag(String url) {
        // A null or empty URL gives "". The URL is escaped, so a quote in it appears as "&quot;"
        // inside the double-quoted src.
        return url == null || url.length() == 0 ? "" : CommonHelpers.concatStrings("<img src=\"", escape(url), "\" style=\"max-width:100%;\">");
    }

    // imageTag under the name the word card builder uses for the stored screenshot.
    public static final String formatText(String fileName) {
        return imageTag(fileName);
    }

    // soundTag under the name the word card builder uses for the stored sentence audio.
    public static final String formatReading(String fileName) {
        return soundTag(fileName);
    }

    // soundTag under the name the sentence card builder uses for the stored audio.
    public static final String audioTag(String fileName) {
        return soundTag(fileName);
    }

    public static final String soundTag(String fileName) {
        // A null or empty name gives "". Otherwise "a.mp3" becomes "[sound:a.mp3]", with the name
        // inserted verbatim.
        return fileName == null || fileName.length() == 0 ? "" : CommonHelpers.concatStrings("[sound:", fileName, "]");
    }
}
