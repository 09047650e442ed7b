package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Removes an unsaved sentence from the sentence list, after the list has dropped its local state
 * (expanded, audio choice and source state, handed along here).
 */
public final class RemoveSentenceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SentenceListController controller;
    public final Category2 language;
    public final SentenceItem item;
    public final boolean wasExpanded;
    public final Boolean audioState;
    public final SourceState sourceState;

    public RemoveSentenceTask(SentenceListController controller, Category2 language, SentenceItem item, boolean wasExpanded, Boolean audioState, SourceState sourceState, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.language = language;
        this.item = item;
        this.wasExpanded = wasExpanded;
        this.audioState = audioState;
        this.sourceState = sourceState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveSentenceTask(this.controller, this.language, this.item, this.wasExpanded, this.audioState, this.sourceState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoveSentenceTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SentenceListController controller = this.controller;
        int index = controller.sentences.indexOf(this.item);
        if (index >= 0) {
            controller.sentences.remove(index);
            controller.keys.remove(index);
        }
        controller.refresh();
        return Unit.INSTANCE;
    }
}
