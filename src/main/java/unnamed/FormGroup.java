package unnamed;

import java.util.List;

/**
 * One row of a conjugation table: its label and its cells (members holds the same cells as an
 * array, which the indexed walk over them reads).
 */
public class FormGroup {
    public final String label;
    public final List<CellData> cells;
    public final Object[] members;

    public FormGroup(String label, List<CellData> cells) {
        this.label = label;
        this.cells = cells;
        this.members = cells.toArray();
    }
}
