package unnamed;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/**
 * Save in the custom region dialog: hands the region under the typed name and the current bounds
 * to the save listener, then closes the dialog.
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
        CustomRegionDialogFragment d = this.dialog;
        String name = this.nameField.getText().toString().trim();
        LiveRegion region = LiveRegionsKt.LiveRegion(name, d.getRegionX0(), d.getRegionX1(), d.getRegionY0(), d.getRegionY1());
        Function1 listener = d.getOnSaveListener();
        if (listener != null) {
            listener.invoke(region);
        }
        d.dismiss();
    }
}
