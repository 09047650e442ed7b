package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Save in the custom region dialog; kind 1 is MultiActionClickListener's kind 1 (same owners), which
 * holds the body: the region under the typed name and the current bounds replaces the edited one
 * (keeping its id) or is added, the list is stored, the listener hears it and the dialog closes.
 */
public final class SaveRegionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText nameField;
    public final CustomRegionDialogFragment dialog;

    public SaveRegionClickListener(int kind, EditText nameField, CustomRegionDialogFragment dialog) {
        this.kind = kind;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        new MultiActionClickListener(this.kind, this.nameField, this.dialog).onClick(v);
    }
}
