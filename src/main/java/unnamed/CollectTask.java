package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block a result screen's collect launches in the Anki scope (kind 10): the range's action
 * runs, then the action over all words, each with the app's context.
 */
public final class CollectTask implements Function2 {
    public final UiAction range;
    public final Context context;
    public final ResultDelegate delegate;
    public final UiAction allWords;
    public final Continuation completion;
    public final int kind;

    public CollectTask(UiAction range, Context context, ResultDelegate delegate, UiAction allWords, Continuation completion, int kind) {
        this.range = range;
        this.context = context;
        this.delegate = delegate;
        this.allWords = allWords;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.range.run(this.context);
        this.allWords.run(this.context);
        return Unit.INSTANCE;
    }
}
