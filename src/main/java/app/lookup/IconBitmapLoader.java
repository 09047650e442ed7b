/*
 * Coroutine body that decodes the image file at path into a Bitmap. invoke builds a fresh copy
 * bound to the given continuation and runs it once.
 */
package app.lookup;

import android.graphics.BitmapFactory;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IconBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public IconBitmapLoader(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call goes through create so the running copy owns its own continuation; Unit is the
        // starting result.
        return ((IconBitmapLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IconBitmapLoader(this.path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.k0(obj);
        // decodeFile returns null when the file is missing or cannot be decoded, and that null
        // becomes the coroutine's result. The decode is blocking work on whatever thread runs
        // this.
        return BitmapFactory.decodeFile(this.path);
    }
}
