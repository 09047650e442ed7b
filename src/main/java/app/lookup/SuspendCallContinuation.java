/*
 * Holds the state of a suspended LookupViewModel.process call. Its fields keep the view model,
 * request, repository, deck id and progress label across a suspension. When resumed, invokeSuspend
 * records the result, sets the sign bit of label and calls process again with this object as the
 * continuation.
 */
package app.lookup;

import app.ocr.AudioPlayer;
import continuations.Continuation;
import suspending.ResumableContinuation;

public final class SuspendCallContinuation extends ResumableContinuation {
    public LookupViewModel viewModel;
    public CardData request;
    public AudioPlayer repository;
    public long deckId;
    public Object result;
    public int label;
    /**
     * The view model that process is re-entered on when this continuation resumes.
     */
    public final LookupViewModel owner;

    public SuspendCallContinuation(LookupViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        LookupViewModel viewModel = this.owner;
        // process is called again with 0L and this object, so it continues from the stored label
        // and result.
        return LookupViewModel.process(viewModel, 0L, this);
    }
}
