package unnamed;

import java.util.Comparator;

import kotlin.Unit;

/**
 * Merged functions picked by kind. Kinds 5 to 19 are the script-character tests of the language
 * profiles (LanguageProfiles): each tells whether a character belongs to its language's script,
 * with the ranges LayoutAnalyzer.isScriptChar uses; kind 10 is the shared one of plain Latin
 * languages. Kinds 3 and 4 give the text of a group translation and of an OCR group for joining;
 * kind 23 orders time segments by start. Kind 1 is the transformer TranslationResultHandler hands
 * its ResultLauncher; the launcher only keeps it, so it does nothing.
 */
public final class SystemBarStyle implements Transformer, Comparator {
    public final int kind;

    public SystemBarStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 3:
                return ((GroupTranslation) obj).text;
            case 4:
                return ((OcrGroup) obj).text;
            case 5: {
                char c = ((Character) obj).charValue();
                return (c >= 0x3040 && c < 0x30A0) || (c >= 0x30A0 && c < 0x3100) || (c >= 0x4E00 && c < 0xA000) || (c >= 0x3400 && c < 0x4DC0) || (c >= 0xFF65 && c < 0xFFA0);
            }
            case 8: {
                char c = ((Character) obj).charValue();
                return (c >= 0xAC00 && c < 0xD7B0) || (c >= 0x1100 && c < 0x1200) || (c >= 0x3130 && c < 0x3190);
            }
            case 9: {
                char c = ((Character) obj).charValue();
                return c >= 0x0400 && c < 0x0500;
            }
            case 11: {
                char c = ((Character) obj).charValue();
                return c >= 0x0600 && c < 0x0700;
            }
            case 12: {
                char c = ((Character) obj).charValue();
                return c >= 0x0E00 && c < 0x0E80;
            }
            case 13: {
                char c = ((Character) obj).charValue();
                return c >= 0x0900 && c < 0x0980;
            }
            case 6:
            case 7:
            case 10:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19: {
                char c = ((Character) obj).charValue();
                return Character.isLetter(c) && Character.UnicodeScript.of(c) == Character.UnicodeScript.LATIN;
            }
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((TimeSegment) a).startMs, ((TimeSegment) b).startMs);
    }
}
