package unnamed;

import java.util.List;

/**
 * A cell of a conjugation table: the forms shown, the voseo forms shown beside them, and whether
 * one of them matches the looked-up word. The builders' name for the CellData that
 * ConjugationTableView draws (voseoForms are its notes, matches its highlight).
 */
public final class TableCell extends CellData {
    public final List voseoForms;
    public final boolean matches;

    public TableCell(List forms, List voseoForms, boolean matches) {
        super(forms, voseoForms, matches);
        this.voseoForms = voseoForms;
        this.matches = matches;
    }
}
