package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda of ResultsController (owner, completion, case id) handed to its
 * ResultCoordinator; its body is not in the code.
 */
public final class ResultsDispatcher {
    public final ResultsController owner;
    public final Continuation completion;
    public final int caseId;

    public ResultsDispatcher(ResultsController owner, Continuation completion, int caseId) {
        this.owner = owner;
        this.completion = completion;
        this.caseId = caseId;
    }
}
