package unnamed;

import java.util.List;

/**
 * A cell of a conjugation table: the forms shown, the voseo forms shown beside them, and whether
 * one of them matches the looked-up word.
 */
public final class TableCell {
    public final List forms;
    public final List voseoForms;
    public final boolean matches;

    public TableCell(List forms, List voseoForms, boolean matches) {
        this.forms = forms;
        this.voseoForms = voseoForms;
        this.matches = matches;
    }
}
