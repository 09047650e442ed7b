package unnamed;

import java.util.regex.Pattern;

import kotlin.text.Charsets;

public abstract class TextSnippets {
    /**
     * Decodes up to the first 4096 bytes, collapses whitespace, trims and keeps at most 300 characters;
     * returns null when nothing is left.
     */
    public static String extractSnippet(byte[] value) {
        String chunk = new String(value, 0, Math.min(value.length, 4096), Charsets.UTF_8);
        // Runs of whitespace, line breaks included, become one space.
        Pattern whitespace = Pattern.compile("\\s+");
        String cleaned = whitespace.matcher(chunk).replaceAll(" ");
        int maxChars = 300;
        String trimmed = wa3.U(maxChars, wa3.Z(cleaned).toString());
        // Empty or whitespace-only input yields null.
        return trimmed.length() > 0 ? trimmed : null;
    }
}
