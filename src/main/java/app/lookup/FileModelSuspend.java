/*
 * Runs AudioPlayer.loadFile for a file path captured at construction, inside a suspend lambda
 * whose invoke makes a fresh copy for each call.
 */
package app.lookup;

import app.ocr.AudioPlayer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import java.io.File;

import base.Unit;
import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import suspending.SuspendLambda;

/** Suspending wrapper around AudioPlayer.loadFile(File). */
public final class FileModelSuspend extends SuspendLambda implements Function2 {
    public final AudioPlayer repository;
    public final String filePath;

    public FileModelSuspend(AudioPlayer repository, String filePath, Continuation completion) {
        super(completion);
        this.repository = repository;
        this.filePath = filePath;
    }

    /**
     * Builds a new instance bound to the given completion and runs it at once with Unit; this
     * instance's final fields are only read.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FileModelSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FileModelSuspend(this.repository, this.filePath, completion);
    }

    /**
     * Turns filePath into a File and returns whatever loadFile returns, after first handing the
     * incoming result to vc.k0.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        vc.k0(result);
        File file = new File(this.filePath);
        return this.repository.loadFile(file);
    }
}
