package app.lookup;

import android.graphics.BitmapFactory;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import scopes.CoroutineScope;

/**
 * Decodes an icon file from path inside a coroutine.
 */
public final class IconBitmapLoader extends SuspendLambda implements Function2 {
    public final String path;

    public IconBitmapLoader(String path, Continuation continuation) {
        super(continuation);
        this.path = path;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IconBitmapLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation builds a fresh instance that carries the same path.
        return new IconBitmapLoader(this.path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.k0(obj);
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded, so
        // callers must handle null.
        return BitmapFactory.decodeFile(this.path);
    }
}
