package unnamed;

/**
 * The text colours of a lookup theme: foreground, secondary, hint, accent and the panel behind
 * them, with the base font size in pixels.
 */
public class PtTextColors {
    public final int foreground;
    public final int secondary;
    public final int hint;
    public final int accent;
    public final int panel;
    public final float fontPx;

    public PtTextColors(int foreground, int secondary, int hint, int accent, int panel, float fontPx) {
        this.foreground = foreground;
        this.secondary = secondary;
        this.hint = hint;
        this.accent = accent;
        this.panel = panel;
        this.fontPx = fontPx;
    }
}
