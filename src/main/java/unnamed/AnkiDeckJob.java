package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.lorvirix.R;
import com.lorvirix.ui.AnkiSettingsActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Started from the Anki settings' field-mapping row (as SessionTasks.showAnkiMappingDialog does it):
 * the AnkiDroid note types are read on the IO dispatcher, then the field-mapping dialog opens for
 * the stored one, or a toast says why it can't.
 */
public final class AnkiDeckJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AnkiSettingsActivity activity;
    public final AnkiDeckApi settings;
    public final long modelId;
    public int label;

    public AnkiDeckJob(AnkiSettingsActivity activity, AnkiDeckApi settings, long modelId, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.settings = settings;
        this.modelId = modelId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnkiDeckJob(this.activity, this.settings, this.modelId, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AnkiDeckJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                final AnkiSettingsActivity owner = this.activity;
                Function2<CoroutineScope, Continuation<? super List<ModelInfo>>, Object> load = (scope, continuation) -> new AnkiApiContext(owner).listModels();
                result = BuildersKt.withContext(Dispatchers.getIO(), load, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<ModelInfo> models = (List<ModelInfo>) result;
        AnkiSettingsActivity activity = this.activity;
        if (models.isEmpty()) {
            Toast.makeText(activity, R.string.anki_models_unavailable, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        ModelInfo model = null;
        for (ModelInfo info : models) {
            if (info.modelId == this.modelId) {
                model = info;
                break;
            }
        }
        if (model == null) {
            // The stored model no longer exists: the selection is reset.
            this.settings.setSelectedModelId(-1L);
            this.settings.setSelectedModelName("");
            Toast.makeText(activity, R.string.anki_card_type_stale_fallback, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        List<String> fields = model.fieldNames;
        // Front/back card types need no field mapping.
        if (NoteFieldTypes.isFrontBackFields(fields)) {
            Toast.makeText(activity, R.string.anki_card_type_basic_no_mapping, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        AnkiFieldMappingDialog dialog = new AnkiFieldMappingDialog();
        Bundle arguments = new Bundle();
        arguments.putLong("model_id", model.modelId);
        arguments.putString("model_name", model.modelName);
        arguments.putStringArray("field_names", fields.toArray(new String[0]));
        arguments.putString("mode", "SENTENCE");
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "AnkiFieldMappingDialog");
        return Unit.INSTANCE;
    }
}
