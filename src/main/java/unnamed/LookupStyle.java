package unnamed;

/**
 * A lookup theme under the name the lookup view builds it: the outline colour divides, and the
 * link colour comes third; see PtTheme.
 */
public final class LookupStyle extends PtTheme {
    public LookupStyle(PtTextColors primary, int outline, int band, int link, int wash, int unused, boolean columns, int defaults) {
        super(primary, outline, band, (defaults & 16) != 0 ? 0 : wash, outline, link, (defaults & 64) != 0 ? false : columns, 0);
    }
}
