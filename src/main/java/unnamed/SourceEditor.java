package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens the capture sheet's editor of the original text: the field takes the text with the cursor
 * at its end, the edit panel shows and the keyboard comes up. onSubmit runs once the panel shows,
 * so the sheet's window can take key input.
 */
public final class SourceEditor {
    public final Context context;
    public final AppSettings settings;
    public Supplier onSubmit;

    public SourceEditor(Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final void open(View panel, EditText field, String text) {
        field.setText(text);
        field.setSelection(text.length());
        panel.setVisibility(0);
        Supplier callback = this.onSubmit;
        if (callback != null) {
            callback.invoke();
        }
        field.requestFocus();
        InputMethodManager inputMethodManager = this.context.getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(field, 1);
        }
    }
}
