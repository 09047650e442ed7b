package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda of ResultsController (owner, completion, case id) handed to its
 * ResultCoordinator: the words loader, the tap spans of a text (ContextLoader 0's body).
 */
public final class ResultsDispatcher implements Function2<Object, Object, Object> {
    public final ResultsController owner;
    public final Continuation completion;
    public final int caseId;

    public ResultsDispatcher(ResultsController owner, Continuation completion, int caseId) {
        this.owner = owner;
        this.completion = completion;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object text, Object completion) {
        return new ContextLoader(0, this.owner.context).invoke((String) text, (Continuation) completion);
    }
}
