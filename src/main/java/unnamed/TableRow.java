package unnamed;

import java.util.List;

/**
 * A row of a conjugation table section: the row label (pronouns or a non-finite label) and its
 * cells (TableCell). The builders' name for the FormGroup that ConjugationTableView reads.
 */
public final class TableRow extends FormGroup {

    public TableRow(String label, List cells) {
        super(label, cells);
        label.getClass();
    }
}
