package unnamed;

import java.util.List;

/**
 * A cell of a conjugation table as ConjugationTableView draws it: the forms shown, the notes on a
 * second line, and whether it is highlighted (one of its forms matches the looked-up word).
 */
public class CellData {
    public final List forms;
    public final List notes;
    public final boolean highlighted;

    public CellData(List forms, List notes, boolean highlighted) {
        this.forms = forms;
        this.notes = notes;
        this.highlighted = highlighted;
    }
}
