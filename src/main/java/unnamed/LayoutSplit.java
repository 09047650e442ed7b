package unnamed;

/**
 * Two result columns around a divider. The header columns and headerDividerX are always set; the
 * card columns are null for a collapsed side, and cardDividerX is null unless both sides show.
 */
public final class LayoutSplit {
    public final ColumnSpec sourceHeaderColumn;
    public final ColumnSpec targetHeaderColumn;
    public final int headerDividerX;
    public final ColumnSpec originalColumn;
    public final ColumnSpec translationColumn;
    public final Integer cardDividerX;

    public LayoutSplit(ColumnSpec sourceHeaderColumn, ColumnSpec targetHeaderColumn, int headerDividerX, ColumnSpec originalColumn, ColumnSpec translationColumn, Integer cardDividerX) {
        this.sourceHeaderColumn = sourceHeaderColumn;
        this.targetHeaderColumn = targetHeaderColumn;
        this.headerDividerX = headerDividerX;
        this.originalColumn = originalColumn;
        this.translationColumn = translationColumn;
        this.cardDividerX = cardDividerX;
    }
}
