package unnamed;

import java.util.List;

/**
 * A row of a conjugation table section: the row label (pronouns or a non-finite label) and its
 * cells (TableCell).
 */
public final class TableRow {
    public final String label;
    public final List cells;

    public TableRow(String label, List cells) {
        label.getClass();
        this.label = label;
        this.cells = cells;
    }
}
