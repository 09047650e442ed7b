package unnamed;

/** A theme mode row of the appearance screen. */
public final class ThemeOptionRow {
    public final ThemeMode mode;

    public ThemeOptionRow(ThemeMode mode) {
        this.mode = mode;
    }
}
