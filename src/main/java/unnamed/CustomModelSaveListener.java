package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lorvirix.ui.LlmModelPickerActivity;

/** Save on the custom model dialog: the typed name is applied like a picked one and the screen closes. */
public final class CustomModelSaveListener implements DialogInterface.OnClickListener {

    public final EditText input;
    public final LlmModelPickerActivity activity;

    public CustomModelSaveListener(EditText input, LlmModelPickerActivity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String modelName = input.getText().toString().trim();
        ModelConfig modelConfig = activity.config;
        if (modelConfig == null) {
            Checks.throwUninitialized("config");
            throw null;
        }
        AccountSessionManager.updateAccountName(activity, modelConfig.backendId, modelName);
        activity.finish();
    }
}
