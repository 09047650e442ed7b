package unnamed;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.model.PendingTranslation;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Merged suspend lambdas launched by AnkiReviewSheet (cases 4, 5), CoroutineLauncher (7),
 * BoxOverlayView (8), TranslationCaptureController (10) and LanguageSetupTask (23); the case id
 * picks the body. None of the call sites names the work its case does, so every case finishes
 * with Unit, except ImageImportActivity.startImport's (20), whose work the import screen shows,
 * the language setup's pack download (23), the review sheet's translation (4) and the box
 * overlay's card (8).
 */
public final class MultiCaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public Object value;
    public int label;

    public MultiCaseSuspendLambda(Object first, Object second, Object third, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiCaseSuspendLambda(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MultiCaseSuspendLambda task = new MultiCaseSuspendLambda(this.first, this.second, this.third, completion, this.caseId);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MultiCaseSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.caseId == 20) {
            return runImport(result);
        }
        if (this.caseId == 4) {
            return translateForSheet(result);
        }
        if (this.caseId == 8) {
            // BoxOverlayView's card (first) of a box: the words of the box's text (value) show in it.
            BoxOverlayView view = (BoxOverlayView) this.first;
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = DictionaryLookup3.INSTANCE.lookupWords(view.getContext(), (String) this.value, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            DefinitionBoxesController controller = view.highlightController;
            if (controller != null) {
                controller.showCard(view, (java.util.List) result);
            }
            return Unit.INSTANCE;
        }
        if (this.caseId == 23) {
            // LanguageSetupTask's download: the source pack of the language (second) with the progress given.
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                return SourcePackSetupKt.downloadSourcePack((LanguageListBuilder) this.first, (Category2) this.second, (Transformer) this.value, this);
            }
            ResultKt.throwOnFailure(result);
            return result;
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    /**
     * Case 4, the review sheet's background work while its translation is blank: the sentence
     * (second) is translated, from its pending translation (first) when there is one, as a sent card
     * fetches it (AnkiDispatch.fetchTranslationOrNull), and shows in the sheet (third) if the field is
     * still blank.
     */
    private Object translateForSheet(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            result = AnkiDispatch.fetchTranslationOrNull((PendingTranslation) this.first, (String) this.second, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        TimerController content = ((AnkiReviewSheet) this.third).contentController;
        EditText translation = content != null ? content.etTranslation : null;
        if (result != null && translation != null && translation.getText().toString().trim().isEmpty()) {
            translation.setText(((TranslationOutcome) result).text);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 20, ImageImportActivity.startImport: the opener (second) opens the file and its first
     * page is rendered on the IO dispatcher; the page then goes to the viewer, which starts OCR on
     * it. A file that does not open, or a page that does not render, is reported with a toast.
     */
    private Object runImport(Object result) {
        ImageImportActivity activity = (ImageImportActivity) this.first;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                final ey0 opener = (ey0) this.second;
                Function2<Object, Continuation<? super Pair>, Object> open = (scope, continuation) -> {
                    BaseHolder holder = (BaseHolder) opener.invoke();
                    Bitmap page = holder instanceof PageHolder ? ((PageHolder) holder).source.renderPage(0) : null;
                    return new Pair(holder, page);
                };
                result = BuildersKt.withContext(Dispatchers.getIO(), open, this);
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
        // The import has ended: a later share, pick or paste may start the next one.
        activity.importStarted = false;
        Object holder = ((Pair) result).getFirst();
        Bitmap page = (Bitmap) ((Pair) result).getSecond();
        if (page == null) {
            if (holder instanceof PageHolder) {
                Disposables.dispose(((PageHolder) holder).source);
            }
            Toast.makeText(activity, R.string.image_import_decode_failed, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        activity.landingGroup.setVisibility(8);
        activity.controller.showPage(((PageHolder) holder).source, page);
        return Unit.INSTANCE;
    }
}
