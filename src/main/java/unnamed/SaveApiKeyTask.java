package unnamed;

import android.widget.EditText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.lorvirix.R;
import com.lorvirix.ui.LlmBackendSettingsActivity;

/**
 * Stores the entered key for the screen's instance: an existing entry keeps its model and options,
 * a new one is made from the screen's type. Provider, custom base URL and thinking mode come from
 * the screen. The screen then reports the result and closes.
 */
public final class SaveApiKeyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LlmBackendSettingsActivity activity;
    public final ServiceInstance entry;
    public final String apiKey;

    public SaveApiKeyTask(LlmBackendSettingsActivity activity, ServiceInstance entry, String apiKey, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.entry = entry;
        this.apiKey = apiKey;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveApiKeyTask(activity, entry, apiKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveApiKeyTask) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LlmBackendSettingsActivity activity = this.activity;
        ServiceInstance entry = this.entry;
        LlmProvider provider = activity.selectedProvider;
        String customUrl = entry != null ? entry.customUrl : null;
        if (activity.config.allowsCustomBaseUrl && provider == LlmProvider.CUSTOM) {
            EditText etBaseUrl = (EditText) activity.findViewById(R.id.etBaseUrl);
            customUrl = StringUtils.trim(etBaseUrl.getText().toString()).toString();
        }
        boolean thinking = activity.thinkingMode == ThinkingMode.ON;
        ServiceInstance instance;
        if (entry != null) {
            instance = new ServiceInstance(entry.id, entry.backend, true, entry.model, provider != null ? provider : entry.preset,
                    customUrl, new GenerationSettings(thinking, entry.generationSettings.reasoning), entry.openAiOptions);
        } else {
            instance = new ServiceInstance(activity.instanceId, activity.type, true, "", provider != null ? provider : LlmProvider.OPENAI,
                    customUrl, new GenerationSettings(thinking, null), null);
        }
        AccountSessionManager.saveSession(activity, instance, this.apiKey);
        activity.applyChanges();
        return Unit.INSTANCE;
    }
}
