/*
 * A two-variant coroutine body that loads the hidden-word set for a category code through
 * HiddenWordsStore. Variant 0 uses the application context and returns the loaded set, or
 * EmptySets.INSTANCE when the store gives null. Any other variant uses the given context, discards
 * the set and returns the Unit value. invoke casts its two arguments to a scope and a
 * continuation, builds a fresh instance through create with the same variant, and runs
 * invokeSuspend on it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.Context;

import java.util.Set;
import kotlin.Unit;

public final class ContextSyncJob extends vc3 implements uy0<Object, Object, Object> {
    /**
     * Chooses the branch in create, invokeSuspend and invoke: 0 returns the loaded set, and any
     * other value loads the set and drops it.
     */
    public final int variant;
    public final Context $context;
    public final Category2 $code;

    public ContextSyncJob(Context context, Category2 category2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$context = context;
        this.$code = category2;
    }

    @Override // unnamed.vc3
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            // Each call returns a new instance tied to the given continuation and keeps the
            // context, category and variant; the first argument is ignored.
            case 0:
                return new ContextSyncJob(this.$context, this.$code, continuation, 0);
            default:
                return new ContextSyncJob(this.$context, this.$code, continuation, 1);
        }
    }

    @Override // unnamed.vc3
    public final Object invokeSuspend(Object obj) {
        Context context = this.$context;
        Category2 category2 = this.$code;
        switch (this.variant) {
            case 0:
                b26.b(obj);
                HiddenWordsStore hiddenWordsStore = HiddenWordsStore.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                // getClass here only forces a null check on the application context before the
                // store uses it.
                applicationContext.getClass();
                Set loadWords = HiddenWordsStore.loadWords(applicationContext, category2.code);
                // A null from the store becomes the shared empty set, so this variant never
                // returns null.
                return loadWords == null ? EmptySets.INSTANCE : loadWords;
            default:
                b26.b(obj);
                HiddenWordsStore store = HiddenWordsStore.INSTANCE;
                context.getClass();
                HiddenWordsStore.loadWords(context, category2.code);
                return tp3.a;
        }
    }

    @Override // unnamed.uy0
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = tp3.a;
        CoroutineScope scopeProvider = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Variant 0 passes on whatever invokeSuspend produced, and the other variant
                // always answers with the Unit value.
                return ((ContextSyncJob) create(scopeProvider, continuation)).invokeSuspend(unit);
            default:
                ((ContextSyncJob) create(scopeProvider, continuation)).invokeSuspend(unit);
                return unit;
        }
    }
}
