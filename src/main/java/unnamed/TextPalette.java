package unnamed;

/**
 * The text colours of a lookup theme under the name the lookup view builds them; see PtTextColors.
 */
public final class TextPalette extends PtTextColors {
    public TextPalette(int foreground, int secondary, int hint, int accent, int panel, float fontPx) {
        super(foreground, secondary, hint, accent, panel, fontPx);
    }
}
