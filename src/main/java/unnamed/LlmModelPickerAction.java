/*
 * Performs one of two actions for LlmModelPickerActivity, picked by the mode given at
 * construction. Mode 0 saves the given model name for the activity's configured backend and
 * finishes the activity. Any other mode opens a dialog whose single-line field starts with that
 * name. Each path returns the Kotlin Unit value.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.widget.EditText;

import com.lorvirix.R;
import com.lorvirix.ui.LlmModelPickerActivity;

public final class LlmModelPickerAction implements NoArgAction {
    public final int mode;
    public final LlmModelPickerActivity activity;
    public final String modelName;

    /**
     * id becomes the mode; only 0 is handled specially, and any other value opens the dialog.
     */
    public LlmModelPickerAction(LlmModelPickerActivity activity, String modelName, int id) {
        this.mode = id;

        this.activity = activity;
        this.modelName = modelName;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        kotlin.Unit unit = UnitValue.INSTANCE;
        String modelName = this.modelName;
        LlmModelPickerActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    ModelConfig modelConfig = activity.config;
                    // The activity's config must be set before mode 0 runs; a null config is
                    // reported as uninitialized before backendId is read.
                    if (modelConfig == null) {
                        Checks.throwUninitialized("config");
                        throw null;
                    }
                    AccountSessionManager.updateAccountName(activity, modelConfig.backendId, modelName);
                    activity.finish();
                    return unit;
                }
            default:
                {
                    // Dialog for entering a custom model name.
                    EditText selectedIds = new EditText(activity);
                    selectedIds.setSingleLine(true);
                    selectedIds.setText(modelName);
                    // Puts the cursor after the prefilled name.
                    selectedIds.setSelection(selectedIds.getText().length());

                    AlertDialog.Builder view = new AlertDialog.Builder(activity);
                    view.setTitle(R.string.llm_backend_model_custom_entry);
                    view.setView(selectedIds);
                    // Save hands the field and the activity to CustomModelSaveListener; cancel has
                    // no listener and only closes the dialog.
                    view.setPositiveButton(R.string.deepl_settings_save, new CustomModelSaveListener(selectedIds, activity));
                    view.setNegativeButton(android.R.string.cancel, null);
                    view.show();

                    return unit;
                }
        }
    }
}
