package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas of TaskRunnable5 (case 3), LanguageSetupTask (6), SelectionTouchHandler
 * (17) and the unmerged one of TranslationResultCallback2 (case -1); the case id picks the body.
 * Case 6 downloads and loads a language pack (SourcePackSetup); case 3 reads a lens result's word
 * aloud; case 17 is the frozen frame lens's load job (FrozenLensWords); the other call sites do not
 * name the work of their case, so those cases finish with Unit.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public Object value;
    public int label;

    public SuspendTask(Object first, Object second, Object third, Object fourth, Object fifth, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public SuspendTask(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = null;
        this.fourth = null;
        this.fifth = null;
    }

    public SuspendTask(Object first, Object second, Object third, Object fourth, Object fifth, Continuation continuation) {
        this(first, second, third, fourth, fifth, continuation, -1);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SuspendTask task = new SuspendTask(this.first, this.second, this.third, this.fourth, this.fifth, completion, this.caseId);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.caseId == 6 && this.label == 0) {
            // LanguageSetupTask, a pack not yet installed: download it with progress, load it, then choose it.
            this.label = 1;
            Object out = SourcePackSetupKt.installThenLoad(this.first, (LanguageListBuilder) this.second, (DispatchTarget) this.third,
                    (TaskRunnable5) this.fourth, (TokenizerPackLoader) this.fifth, this);
            if (out == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return out;
            }
        }
        if (this.caseId == 3 && this.label == 0) {
            // A lens result's word (TaskRunnable5 10, the lens's speaker): the transformer gives the save request of
            // the result index (null: the looked-up word), and it is read aloud as the other word lists read theirs.
            SaveRequest request = (SaveRequest) ((Transformer) this.first).transform(this.value);
            if (request != null) {
                this.label = 1;
                Object out = WordLookups.runReview((ContextProvider3) this.second, request, new ValueProvider5(4), this);
                if (out == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return out;
                }
            }
        }
        if (this.caseId == 17 && this.label == 0) {
            // SelectionTouchHandler's load job: the blocks' words, then the word under the finger.
            this.label = 1;
            Object out = FrozenLensWordsKt.loadLensBlocks((StringStateMachine) this.first, (java.util.List) this.second, this);
            if (out == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return out;
            }
        }
        return Unit.INSTANCE;
    }
}
