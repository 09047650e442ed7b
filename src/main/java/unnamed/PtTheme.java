package unnamed;

/**
 * The colours a lookup page is drawn with: the text colours, divider, band, wash, outline and link
 * colours, and whether definitions are laid out in columns.
 */
public class PtTheme {
    public final PtTextColors primary;
    public final int divider;
    public final int band;
    public final int wash;
    public final int outline;
    public final int link;
    public final boolean columns;

    // Each set bit in defaults (8 wash, 16 outline, 32 link, 64 columns) takes the default value.
    public PtTheme(PtTextColors primary, int divider, int band, int wash, int outline, int link, boolean columns, int defaults) {
        this.primary = primary;
        this.divider = divider;
        this.band = band;
        this.wash = (defaults & 8) != 0 ? 0 : wash;
        this.outline = (defaults & 16) != 0 ? divider : outline;
        this.link = (defaults & 32) != 0 ? primary.accent : link;
        this.columns = (defaults & 64) != 0 ? false : columns;
    }
}
