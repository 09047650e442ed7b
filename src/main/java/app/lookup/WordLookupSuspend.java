/*
 * Runs AudioPlayer.fetch with a text, a start time and an entry id inside a suspend lambda that
 * copies itself for each invocation.
 */
package app.lookup;

import app.ocr.AudioPlayer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import base.Unit;
import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import suspending.SuspendLambda;

/** Suspending wrapper around AudioPlayer.fetch(text, startTime, entryId). */
public final class WordLookupSuspend extends SuspendLambda implements Function2 {
    public final AudioPlayer repository;
    public final long startTime;
    public final String text;
    public final String entryId;

    /**
     * The constructor takes startTime, text, entryId, while fetch takes text, startTime, entryId;
     * create keeps the constructor order.
     */
    public WordLookupSuspend(AudioPlayer repository, long startTime, String text, String entryId, Continuation completion) {
        super(completion);
        this.repository = repository;
        this.startTime = startTime;
        this.text = text;
        this.entryId = entryId;
    }

    /**
     * Makes a new instance for the given completion and runs it at once with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WordLookupSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WordLookupSuspend(this.repository, this.startTime, this.text, this.entryId, completion);
    }

    /**
     * Returns fetch's result unchanged, after passing the incoming result to vc.k0.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        vc.k0(result);
        return this.repository.fetch(this.text, this.startTime, this.entryId);
    }
}
