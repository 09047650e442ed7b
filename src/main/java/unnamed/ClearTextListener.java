package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The clear button of a search field: empties the field (its text watcher then refilters).
 */
public final class ClearTextListener implements View.OnClickListener {
    public final EditText input;
    public final int kind;

    public ClearTextListener(EditText input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.input.setText("");
    }
}
