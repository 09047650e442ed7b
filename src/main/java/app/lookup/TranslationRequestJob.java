package app.lookup;

import com.lorvirix.CaptureService;
import com.lorvirix.model.TranslationLangContext;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.TranslationResultFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import unnamed.AnkiDeckApi;
import unnamed.GroupTranslation;
import unnamed.GroupTranslator;
import unnamed.LookupArgs2;

/**
 * Translates a sentence handed to the result screen through the capture service's translator and
 * shows it, with its segments and screenshot, in the result fragment; a sentence reopened from the
 * history shows the translation saved with it. A failed translation shows its message instead.
 */
public final class TranslationRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptureService service;
    public final String text;
    public final List segments;
    public final String screenshotPath;
    public final TranslationResultFragment fragment;
    public int label;

    public TranslationRequestJob(CaptureService service, String text, List segments, String screenshotPath, TranslationResultFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.text = text;
        this.segments = segments;
        this.screenshotPath = screenshotPath;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TranslationRequestJob(this.service, this.text, this.segments, this.screenshotPath, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TranslationRequestJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object translated;
        try {
            switch (this.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    // A reopened history entry brings its saved translation, which is shown as it was.
                    android.content.Intent intent = this.fragment.requireActivity().getIntent();
                    String saved = intent.getStringExtra("extra_drag_sentence_translation");
                    if (saved != null && saved.length() > 0) {
                        translated = new GroupTranslation(saved, null,
                                intent.getStringExtra("extra_drag_sentence_translation_source"));
                        break;
                    }
                    GroupTranslator translator = this.service.translator();
                    LookupArgs2 langs = translator.resolveTarget(null);
                    this.label = 1;
                    translated = translator.translateText(this.text, langs, this);
                    if (translated == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1:
                    ResultKt.throwOnFailure(result);
                    translated = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Exception e) {
            String message = e.getMessage();
            this.fragment.showMessage(message != null ? message : "");
            return Unit.INSTANCE;
        }
        GroupTranslation translation = (GroupTranslation) translated;
        TranslationLangContext langContext = new AnkiDeckApi(this.fragment.requireContext()).translationLangContext(null);
        // 3456 leaves ocrProvenance, pendingTranslation, createdAtMs and groupTexts at their defaults.
        this.fragment.showResult(new TranslationResult(this.text, this.segments, translation.text, "", this.screenshotPath,
                translation.note, translation.backendDisplayName, null, null, langContext, 0L, null, 3456, null));
        return Unit.INSTANCE;
    }
}
