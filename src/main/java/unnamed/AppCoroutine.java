package unnamed;

import com.lorvirix.model.TextSegments;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationResultFragment;
import com.lorvirix.ui.TtsVoiceActivity;

import java.util.List;

import app.lookup.TranslationRequestJob;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas of MainActivityTask (case 1), ForwardingListener (9), TranslationResultActivity
 * (19) and TtsVoiceActivity (20, 21); the case id picks the body. Case 19 translates the edited
 * original of the result screen again and shows it, case 20 loads the device voices of
 * TtsVoiceActivity's language, case 21 applies a tapped voice and speaks its sample; the other call
 * sites name no work, so those cases finish with Unit.
 */
public final class AppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public Object value;
    public int label;

    public AppCoroutine(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    public AppCoroutine(Object first, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AppCoroutine task = new AppCoroutine(this.first, this.second, completion, this.caseId);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.caseId == 19 && this.label == 0) {
            // TranslationResultActivity: the committed text goes through the capture service's translator.
            TranslationResultActivity activity = (TranslationResultActivity) this.first;
            TranslationResultFragment fragment = activity.getResultFragment();
            if (activity.captureService != null && fragment != null) {
                String text = (String) this.second;
                this.label = 1;
                result = new TranslationRequestJob(activity.captureService, text, TextSegments.INSTANCE.ofText(text), null, fragment, null).invoke(this.value, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        } else if (this.caseId == 20) {
            // TtsVoiceActivity: whether the device has an engine, then its voices for the language.
            TtsVoiceActivity activity = (TtsVoiceActivity) this.first;
            if (this.label == 0) {
                this.label = 1;
                result = SpeechEngineHelper.INSTANCE.isEngineAvailable(activity, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (this.label == 1) {
                activity.ttsEngineAvailable = (Boolean) result;
                if (!activity.ttsEngineAvailable) {
                    activity.rebuildVoiceRows();
                    return Unit.INSTANCE;
                }
                this.label = 2;
                result = SpeechEngineHelper.INSTANCE.getVoicesForLocale(activity, activity.lang, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            activity.voices = (List) result;
            activity.rebuildVoiceRows();
        } else if (this.caseId == 21 && this.label == 0) {
            // TtsVoiceActivity: the tapped voice becomes the selection; a device voice speaks a sample, an online
            // voice has the service speak the screen's sample request and plays it.
            TtsVoiceActivity activity = (TtsVoiceActivity) this.second;
            VoiceSelection selection = (VoiceSelection) this.first;
            activity.selectedVoice = selection;
            activity.rebuildVoiceRows();
            activity.rebuildServiceRows();
            if (selection instanceof DeviceVoice) {
                this.label = 1;
                result = SpeechEngineHelper.INSTANCE.speak(activity, VoiceSampleText.sampleFor(activity.lang), activity.lang, false, null, ((DeviceVoice) selection).voiceName, this);
            } else if (selection instanceof OnlineVoice) {
                this.label = 1;
                OnlineTtsChoice choice = ((OnlineVoice) selection).choice;
                result = OnlineTtsSource.INSTANCE.fetchAudio(activity, new AudioCandidate("online_tts", choice.id, null, null, null, choice.name), TtsVoiceActivity.buildSampleRequest(activity), false, null, this);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
