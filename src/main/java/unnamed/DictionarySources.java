package unnamed;

import java.util.List;
import java.util.Map;

/** Shared utilities for dictionary source ordering, labels and kana handling. */
public final class DictionarySources {

    // Preferred order of sources; unknown sources sort last.
    public static final List<String> SOURCE_ORDER = y30.f(new String[]{
            "nhk16", "daijisen", "shinmeikai8", "jpod", "jpod_alternate",
            "taas", "ozk5", "forvo", "forvo_ext", "forvo_ext2"});

    /**
     * Keys must match the ids in SOURCE_ORDER.
     */
    public static final Map<String, String> SOURCE_LABELS = at1.f(
            new qf2("nhk16", "NHK"),
            new qf2("daijisen", "Daijisen"),
            new qf2("shinmeikai8", "Shinmeikai"),
            new qf2("jpod", "JapanesePod101"),
            new qf2("jpod_alternate", "JapanesePod101 Alt"),
            new qf2("taas", "TAAS"),
            new qf2("ozk5", "OZK5"),
            new qf2("forvo", "Forvo"),
            new qf2("forvo_ext", "Forvo Ext"),
            new qf2("forvo_ext2", "Forvo Ext2"));

    public static int indexOfSource(String source) {
        int idx = SOURCE_ORDER.indexOf(source);
        // Unknown sources get Integer.MAX_VALUE so they sort after every listed one, e.g. "forvo"
        // is 7 and "xyz" is MAX_VALUE.
        return idx >= 0 ? idx : Integer.MAX_VALUE;
    }

    /** Converts katakana to hiragana. */
    public static String kanaToHiragana(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Katakana U+30A1 to U+30F6 sit 0x60 above the matching hiragana, e.g. U+30AB becomes
            // U+304B. Everything else, including the long-vowel mark U+30FC, is copied unchanged.
            sb.append((c >= '\u30A1' && c <= '\u30F6') ? (char)(c - 0x60) : c);
        }
        return sb.toString();
    }

    /**
     * Parses a source spec of the form "&lt;id&gt;/&lt;label&gt;"
     * (e.g. "nhk16/NHK"). Returns {@code null} if the string lacks a
     * slash or either side is empty. Splits at the first slash.
     */
    public static qf2<String, String> parseSourceSpec(String spec) {
        int slash = wa3.z(spec, '/', 0, 6);
        // slash -1 means no slash, 0 means an empty id, and the last index means an empty label.
        // For "nhk16/NHK" slash is 5.
        if (slash <= 0 || slash == spec.length() - 1) return null;
        return new qf2<>(spec.substring(0, slash), spec.substring(slash + 1));
    }
}
