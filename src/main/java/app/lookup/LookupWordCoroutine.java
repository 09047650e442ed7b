/*
 * Coroutine body that asks the repository to look up a word with its reading within a given deck,
 * and returns the repository's result unchanged. invoke makes a fresh copy of the coroutine bound
 * to the caller's continuation via create, then runs it with Unit. The deck id, word and reading
 * are fixed when the coroutine is built.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import app.ocr.AudioPlayer;
import continuations.Continuation;
import core.Unit;
import functions.Function2;
import suspending.SuspendLambda;

public final class LookupWordCoroutine extends SuspendLambda implements Function2 {
    public final AudioPlayer repository;
    public final long deckId;
    public final String word;
    public final String reading;

    public LookupWordCoroutine(AudioPlayer repository, long deckId, String word, String reading, Continuation continuation) {
        super(continuation);
        this.repository = repository;
        this.deckId = deckId;
        this.word = word;
        this.reading = reading;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LookupWordCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the deck id, word and reading; the value argument is ignored.
        return new LookupWordCoroutine(this.repository, this.deckId, this.word, this.reading, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.k0(result);
        // The argument order here is word, deckId, reading, which differs from the constructor's
        // order of deckId, word, reading.
        return repository.lookupWord(word, deckId, reading);
    }
}
