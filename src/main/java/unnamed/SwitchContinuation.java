/*
 * Coroutine body that takes a ResultData side, picks the note model for that side and asks
 * AnkiApiContext to find it. The variant field chooses between two branches that run the same
 * steps. create copies the repository and side into a fresh instance bound to the new
 * continuation, and invoke builds that instance and starts it at once with Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SwitchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 is checked; every other value takes the default branch in each switch.
     */
    public final int variant;
    public final AnkiApiContext repository;
    public final ResultData side;

    public SwitchContinuation(AnkiApiContext ankiApiContext, ResultData side, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.repository = ankiApiContext;
        this.side = side;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        ResultData side = this.side;
        AnkiApiContext ankiApiContext = this.repository;
        switch (variant) {
            case 0:
                return new SwitchContinuation(ankiApiContext, side, continuation, 0);
            default:
                return new SwitchContinuation(ankiApiContext, side, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The receiver is cast to CoroutineScope but is only forwarded to create, which does not
        // read it.
        CoroutineScope scopeProvider = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                return ((SwitchContinuation) create(scopeProvider, continuation)).invokeSuspend(unit);
            default:
                return ((SwitchContinuation) create(scopeProvider, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ModelInfo modelInfo = null;
        ResultData resultData = this.side;
        AnkiApiContext ankiApiContext = this.repository;
        switch (variant) {
            case 0: {
                // Rethrows if the resume value is a failure result, so a failed start never
                // reaches the lookup.
                ResultKt.throwOnFailure(obj);
                NoteModel defaultModel = NoteTypes.wordModel;
                // A null side fails here with NullPointerException.
                resultData.getClass();
                int ordinal = resultData.ordinal();
                NoteModel modelName;
                // Ordinal 0 maps to the word model and 1 to the sentence model, so a side with
                // ordinal 1 looks up NoteTypes.sentenceModel; any other ordinal goes to
                // BranchErrors.noWhenBranchMatched and, if that returns, the result is null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        BranchErrors.noWhenBranchMatched();
                        return modelInfo;
                    }
                    modelName = NoteTypes.sentenceModel;
                } else {
                    modelName = NoteTypes.wordModel;
                }
                // The findModel result becomes the coroutine's result.
                modelInfo = ankiApiContext.findModel(modelName);
                return modelInfo;
            }
            default: {
                // Same steps as variant 0: failure check, null check on side, ordinal mapping,
                // then findModel.
                ResultKt.throwOnFailure(obj);
                NoteModel defaultModel2 = NoteTypes.wordModel;
                resultData.getClass();
                int ordinal2 = resultData.ordinal();
                NoteModel modelName2;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        BranchErrors.noWhenBranchMatched();
                        return modelInfo;
                    }
                    modelName2 = NoteTypes.sentenceModel;
                } else {
                    modelName2 = NoteTypes.wordModel;
                }
                modelInfo = ankiApiContext.findModel(modelName2);
                return modelInfo;
            }
        }
    }
}
