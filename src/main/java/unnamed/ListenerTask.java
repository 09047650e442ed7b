package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lorvirix.ui.TranslationHistoryActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// Kind 27 decodes a history capture image off the main thread, then hands it to ImageLoadCoroutine
// on the main thread, which caches it and shows it if the view still wants it.
public final class ListenerTask extends vc3 implements uy0<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object view;
    public final Object extra;
    public int label;

    public ListenerTask(Object owner, Object key, Object view, Object extra, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ListenerTask(this.owner, this.key, this.view, this.extra, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenerTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(tp3.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                b26.b(obj);
                TranslationHistoryActivity activity = (TranslationHistoryActivity) this.owner;
                String sessionId = (String) this.key;
                Bitmap bitmap = BitmapFactory.decodeFile(TranslationImageStore.getImageFile(activity, sessionId).getPath());
                if (bitmap == null) {
                    return tp3.a;
                }
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), new ImageLoadCoroutine(activity, sessionId, bitmap, (ImageView) this.view, (OverlayContinuation) this.extra, null), this) == suspended) {
                    return suspended;
                }
                return tp3.a;
            }
            case 1:
                b26.b(obj);
                return tp3.a;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
