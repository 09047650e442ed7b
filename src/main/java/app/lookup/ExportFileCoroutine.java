/*
 * Coroutine body that turns the request's filePath into a File and returns what the repository's
 * loadFile gives for it. invoke builds a new instance for the given continuation through create,
 * then runs it with Unit as the resumed value. The scope argument passed to invoke and create is
 * not used.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import java.io.File;

import app.ocr.AudioPlayer;
import continuations.Continuation;
import core.Unit;
import functions.Function2;
import suspending.SuspendLambda;

public final class ExportFileCoroutine extends SuspendLambda implements Function2 {
    public final AudioPlayer repository;
    public final CardData request;

    public ExportFileCoroutine(AudioPlayer repository, CardData request, Continuation continuation) {
        super(continuation);
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call runs on a fresh instance bound to the caller's continuation, so this object's
        // fields are only templates.
        return ((ExportFileCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only repository and request carry over.
        return new ExportFileCoroutine(this.repository, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.k0(result);
        // The path is read from the request when the body runs, not when the coroutine is created.
        File file = new File(request.filePath);
        return repository.loadFile(file);
    }
}
