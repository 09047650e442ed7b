/*
 * Calls AudioPlayer.load with no arguments inside a suspend lambda and returns its result
 * unchanged.
 */
package app.lookup;

import app.ocr.AudioPlayer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import base.Unit;
import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import suspending.SuspendLambda;

/** Suspending wrapper around AudioPlayer.load(). */
public final class ModelFetchSuspend extends SuspendLambda implements Function2 {
    public final AudioPlayer repository;

    public ModelFetchSuspend(AudioPlayer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    /**
     * Each call builds a new instance for the given completion via create and runs it straight
     * away with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModelFetchSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The value argument is ignored; only the repository and the new completion are carried over.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ModelFetchSuspend(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.k0(result);
        return this.repository.load();
    }
}
