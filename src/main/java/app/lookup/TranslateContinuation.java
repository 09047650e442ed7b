/*
 * Saved state for resuming LookupWorker.lookup, which receives this object as its continuation
 * argument.
 */
package app.lookup;

import app.ocr.AudioPlayer;

import continuation.Continuation;
import suspending.ResumableContinuation;

/** Continuation state for LookupWorker.lookup. */
public final class TranslateContinuation extends ResumableContinuation {
    public LookupWorker receiver;
    public String sourceLanguage;
    public String targetLanguage;
    public String text;
    public String entryId;
    public AudioPlayer repository;
    public int index;
    public long startTime;
    public Object result;
    public int label;
    public final LookupWorker owner;

    public TranslateContinuation(LookupWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label, and calls lookup again, passing null
     * and zero for every other argument and this object last.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return LookupWorker.lookup(this.owner, null, null, null, null, 0, 0L, null, this);
    }
}
