/*
 * Runs one of two suspend blocks chosen by kind. create copies the block onto a new continuation,
 * invoke starts that copy, and invokeSuspend does the work. Kind 0 renders a definitions row
 * through ReadingCardHtml.renderRow with the renderer's context and returns it. Kind 1 stores a
 * bitmap in the activity's imageCache and may hand it to an OverlayContinuation. All six fields
 * are fixed in the constructor, and create and invokeSuspend read them back in the same layout for
 * each kind.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.lorvirix.ui.TranslationHistoryActivity;

import java.util.Map;
import kotlin.Unit;

// Kind 0 loads definitions; kind 1 caches a decoded bitmap and shows it if the view still wants it.
public final class ImageLoadCoroutine extends vc3 implements uy0<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final String cacheKey;
    public final Object target;
    public final Object extra;
    
    /**
     * In the kind 0 layout, the Map argument named target is stored in extra and url is stored in
     * target; create and invokeSuspend cast them back in that arrangement.
     */
    public ImageLoadCoroutine(DefinitionsRenderer owner, LabelProvider payload, String cacheKey, Map target, String url, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
        this.cacheKey = cacheKey;
        this.extra = target;
        this.target = url;
    }
    
    /**
     * Kind 1 layout: owner is the activity, payload the bitmap, target the image view and extra
     * the overlay continuation.
     */
    public ImageLoadCoroutine(TranslationHistoryActivity owner, String cacheKey, Bitmap payload, ImageView target, OverlayContinuation extra, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        int k = this.kind;
        Object owner = this.owner;
        Object payload = this.payload;
        String cacheKey = this.cacheKey;
        Object extra = this.extra;
        Object target = this.target;
        switch (k) {
            case 0: {
                DefinitionsRenderer renderer = (DefinitionsRenderer) owner;
                LabelProvider labelProvider = (LabelProvider) payload;
                Map headers = (Map) extra;
                String url = (String) target;
                return new ImageLoadCoroutine(renderer, labelProvider, cacheKey, headers, url, completion);
            }
            default: {
                TranslationHistoryActivity activity = (TranslationHistoryActivity) owner;
                Bitmap bitmap = (Bitmap) payload;
                ImageView imageView = (ImageView) target;
                OverlayContinuation overlay = (OverlayContinuation) extra;
                return new ImageLoadCoroutine(activity, cacheKey, bitmap, imageView, overlay, completion);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int k = this.kind;
        Unit result = tp3.a;
        CoroutineScope scopeProvider = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (k) {
            // Kind 0 returns whatever invokeSuspend returns, the rendered row.
            case 0: {
                return ((ImageLoadCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
            }
            // Kind 1 discards invokeSuspend's result and always returns tp3.a.
            default: {
                ((ImageLoadCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int k = this.kind;
        Object owner = this.owner;
        Object payload = this.payload;
        String cacheKey = this.cacheKey;
        Object extra = this.extra;
        Object target = this.target;
        switch (k) {
            case 0: {
                Object returnValue;
                b26.b(obj);
                returnValue = ReadingCardHtml.renderRow(((DefinitionsRenderer) owner).getContext(), (LabelProvider) payload, cacheKey, (Map) extra, (String) target);
                return returnValue;
            }
            default: {
                b26.b(obj);
                TranslationHistoryActivity activity = (TranslationHistoryActivity) owner;
                LruCache lruCache = activity.imageCache;
                Bitmap bitmap = (Bitmap) payload;
                // The bitmap is cached under cacheKey before the checks below, so the cache entry
                // is kept even when nothing is delivered.
                lruCache.put(cacheKey, bitmap);
                ImageView imageView = (ImageView) target;
                // Delivery also needs the view to be attached to a window; a detached view only
                // leaves the cache entry behind.
                Object tag = imageView.getTag();
                // only deliver if the view was not recycled for another entry
                if (tb1.a(tag, cacheKey) && imageView.isAttachedToWindow()) {
                    ((OverlayContinuation) extra).deliver(bitmap);
                }
                return tp3.a;
            }
        }
    }

}
