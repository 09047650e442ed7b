/*
 * Click handler shared by several buttons of the backend settings screen, with which choosing the
 * action. 0 closes the screen, 1 validates and saves, 2 opens the configured URL in a viewer, and
 * any other value flips the thinking switch. It reads and writes the activity's fields directly.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.google.android.material.materialswitch.MaterialSwitch;

import com.lorvirix.R;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import okhttp3.HttpUrl;

public final class LlmBackendSettingsClickListener implements View.OnClickListener {
    public final int which;
    public final LlmBackendSettingsActivity activity;

    public LlmBackendSettingsClickListener(LlmBackendSettingsActivity llmBackendSettingsActivity, int i) {
        this.which = i;
        this.activity = llmBackendSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LlmBackendSettingsActivity activity = this.activity;
        switch (this.which) {
            case 0:
                activity.finish();
                return;
            case 1: {
                EditText etApiKey = activity.etApiKey;
                // The key is trimmed first so a key made only of spaces counts as blank below.
                String apiKey = StringUtils.trim(etApiKey.getText().toString()).toString();
                ModelConfig config = activity.config;
                boolean needsKey = false;
                // The base URL is checked only when the config allows a custom URL and the custom
                // provider is selected.
                if (config.allowsCustomBaseUrl && activity.selectedProvider == LlmProvider.CUSTOM) {
                    EditText etBaseUrl = (EditText) activity.findViewById(R.id.etBaseUrl);
                    String rawUrl = StringUtils.trim(etBaseUrl.getText().toString()).toString();
                    String baseUrl = StringUtils.trim(rawUrl).toString();
                    HttpUrl url = null;
                    // A parse failure leaves url null, which the check below treats as invalid.
                    try {
                        UrlBuilder builder = new UrlBuilder();
                        builder.parse(null, baseUrl);
                        url = builder.build();
                    } catch (IllegalArgumentException e) {
                        // An unparseable URL is reported as invalid below.
                    }
                    String error;
                    if (url != null ? BaseUrlValidator.isValid(url) : false) {
                        error = null;
                    } else {
                        error = activity.getString(R.string.llm_backend_base_url_invalid);
                    }
                    // An invalid URL is shown on the field and the save stops with the screen left
                    // open.
                    if (error != null) {
                        etBaseUrl.setError(error);
                        return;
                    }
                }
                String instanceId = activity.instanceId;
                ServiceInstance entry = BackendRegistry.find(instanceId);
                ServiceAccountRequirement keyRequirement = activity.config.keyRequirement;
                // Any requirement other than NONE means a key must be stored.
                if (keyRequirement != KeyRequirement.NONE) {
                    needsKey = true;
                }
                // A non-blank key that is needed is saved by SaveApiKeyTask in the activity's
                // lifecycle scope, after saving is flagged; the screen is not closed here.
                if (!StringUtils.isBlank(apiKey) && needsKey) {
                    activity.setSaving(true);
                    CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null,
                            new SaveApiKeyTask(activity, entry, apiKey, null), 3);
                } else {
                    // With no key to save, a result message is shown only when an entry exists or
                    // no key is needed; a needed but blank key with no entry closes silently.
                    if (entry != null || !needsKey) {
                        ResultMessages.show(activity, activity.buildResultMessage(entry, !needsKey), "");
                    }
                    activity.finish();
                }
                return;
            }
            case 2: {
                // Opens config.url through a VIEW intent, leaving the choice of app to the
                // platform.
                Uri uri = Uri.parse(activity.config.url);
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default: {
                MaterialSwitch switchThinking = activity.switchThinking;
                // The switch is toggled before it is read, so thinkingMode always matches the
                // switch's new checked state.
                switchThinking.toggle();
                CompoundButton button = activity.switchThinking;
                activity.thinkingMode = button.isChecked() ? ThinkingMode.ON : ThinkingMode.OFF;
                return;
            }
        }
    }
}
