/*
 * A coroutine body that starts one EntryCoroutine per item in entries, each inside the
 * CoroutineScope received through create. Each item is a LabelledView whose first value is a
 * String label and whose second is a View. Every child receives those two values, the fragment,
 * both maps, both arrays and the item's zero-based position. After its loop over all entries,
 * invokeSuspend returns Unit.
 */
package app.lookup;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.ui.TranslationResultFragment;

import java.util.List;
import java.util.Map;

import base.LabelledView;
import base.Unit;
import continuation.Continuation;
import coroutine.CoroutineScope;
import functions.Function2;
import suspending.SuspendLambda;

public final class TranslationCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only by create, and read by invokeSuspend as the CoroutineScope, so the body must run on
     * an instance that create produced.
     */
    public Object scope;
    public final List $entries;
    public final TranslationResultFragment this$0;
    public final Map $labelMap;
    public final LabelledView[] $entryArray;
    public final Map $viewMap;
    public final LabelledView[] $extraArray;

    public TranslationCoroutine(List entries, TranslationResultFragment fragment, Map labelMap, LabelledView[] entryArray, Map viewMap, LabelledView[] extraArray, Continuation continuation) {
        super(continuation);
        this.$entries = entries;
        this.this$0 = fragment;
        this.$labelMap = labelMap;
        this.$entryArray = entryArray;
        this.$viewMap = viewMap;
        this.$extraArray = extraArray;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given scope and continuation, then runs its body
        // with Unit as the resume value.
        return ((TranslationCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured values pass unchanged to the new instance; only the scope and the
        // continuation differ.
        TranslationCoroutine translationCoroutine = new TranslationCoroutine(this.$entries, this.this$0, this.$labelMap, this.$entryArray, this.$viewMap, this.$extraArray, continuation);
        translationCoroutine.scope = obj;
        return translationCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.k0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Iterable entries = this.$entries;
        TranslationResultFragment translationResultFragment = this.this$0;
        Map labelMap = this.$labelMap;
        LabelledView[] entryArray = this.$entryArray;
        Map viewMap = this.$viewMap;
        LabelledView[] extraArray = this.$extraArray;
        int i = 0;
        for (Object item : entries) {
            // The counter i is the position handed to each child, so the third entry gets 2; the
            // negative check can only trip after int overflow, and the loop then throws.
            int next = i + 1;
            if (i < 0) {
                vc.j0();
                throw null;
            }
            // A non-LabelledView item, or a label or view of another type, fails here with
            // ClassCastException.
            LabelledView entry = (LabelledView) item;
            String label = (String) entry.first;
            View view = (View) entry.second;
            // one child coroutine per entry
            vc.I(coroutineScope, null, new EntryCoroutine(view, label, translationResultFragment, labelMap, entryArray, i, viewMap, extraArray, null), 3);
            i = next;
        }
        return Unit.INSTANCE;
    }
}
