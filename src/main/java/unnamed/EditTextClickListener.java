package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * ClearTextListener under the name the dictionary lookup screen's clear button uses (kind 1): it
 * empties the search field.
 */
public final class EditTextClickListener implements View.OnClickListener {
    public final ClearTextListener listener;

    public EditTextClickListener(EditText input, int kind) {
        this.listener = new ClearTextListener(input, kind);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
