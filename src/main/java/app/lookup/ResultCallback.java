/*
 * One-argument callbacks that move work from the translation result screen onto its UI thread. Tag
 * 0 wraps a TranslationResult in an ActionRunnable; tag 1 and every other tag route a String
 * through postMessage, which picks the MessageRunnable variant from the same tag.
 */
package app.lookup;

import android.app.Activity;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.ui.TranslationResultActivity;

import com.lorvirix.model.TranslationResult;
import app.dispatch.ActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lambdas.LambdaBase;

/**
 * Callback for the result activity. Tag 0 hands a translation result to
 * the UI thread; the other tags post a message to the UI thread.
 */
public final class ResultCallback extends LambdaBase implements Function1 {

    public final int tag;
    public final TranslationResultActivity activity;

    public ResultCallback(TranslationResultActivity activity, int tag) {
        super(1);
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * Returns Unit for every tag; a tag-0 instance must receive a TranslationResult and the others
     * a String, or the cast throws ClassCastException.
     */
    @Override public final Object invoke(Object p0) {
        switch (this.tag) {
            case 0: {
                final TranslationResult r = (TranslationResult) p0;
                cf.j("result", r);
                Activity a = this.activity;
                a.runOnUiThread(new ActionRunnable(a, 10, r));
                return Unit.INSTANCE;
            }
            case 1: {
                final String it = (String) p0;
                postMessage(it);
                return Unit.INSTANCE;
            }
            default: {
                final String it = (String) p0;
                postMessage(it);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Tag 1 posts MessageRunnable variant 0 and every other tag posts variant 1, so a tag-2
     * callback ends up with variant 1, as would a tag-0 instance called here directly.
     */
    public final void postMessage(final String msg) {
        switch (this.tag) {
            case 1: {
                final TranslationResultActivity context = this.activity;
                cf.j("msg", msg);
                context.runOnUiThread(new MessageRunnable(context, msg, 0));
                return;
            }
            default: {
                final TranslationResultActivity b = this.activity;
                cf.j("msg", msg);
                b.runOnUiThread(new MessageRunnable(b, msg, 1));
                return;
            }
        }
    }
}
