package unnamed;

import java.util.Set;

// The script test of LayoutAnalyzer, read under another name.
public final class KanaCharMetrics {
    public static final Set IMAGE_BOX_CHARS = LayoutAnalyzer.openingPunctuation;

    public static boolean isImageBoxChar(char c, String lang) {
        return LayoutAnalyzer.isScriptChar(c, lang);
    }
}
