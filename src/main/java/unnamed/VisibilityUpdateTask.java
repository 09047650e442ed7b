package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.Context;

/**
 * Stores whether a candidate's word is hidden for the language, on the hidden-words store's own
 * thread. An empty reading is stored as null.
 */
public final class VisibilityUpdateTask extends vc3 implements uy0<Object, Object, Object> {
    public int label;
    public final Context $context;
    public final Category2 $language;
    public final CandidateEntry $entry;
    public final boolean $hidden;

    public VisibilityUpdateTask(Context context, Category2 language, CandidateEntry entry, boolean hidden, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$language = language;
        this.$entry = entry;
        this.$hidden = hidden;
    }

    @Override // unnamed.vc3
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityUpdateTask(this.$context, this.$language, this.$entry, this.$hidden, continuation);
    }

    @Override // unnamed.vc3
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                b26.b(obj);
                CandidateEntry entry = this.$entry;
                String reading = entry.reading.length() == 0 ? null : entry.reading;
                this.label = 1;
                Object result = HiddenWordsStore.updateWordState(HiddenWordsStore.INSTANCE, this.$context, this.$language, entry.word, reading, this.$hidden, this);
                if (result == ja0.COROUTINE_SUSPENDED) {
                    return result;
                }
                return tp3.a;
            case 1:
                b26.b(obj);
                return tp3.a;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override // unnamed.uy0
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityUpdateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(tp3.a);
    }
}
