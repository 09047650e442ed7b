package unnamed;

import com.lorvirix.ui.TranslationResultActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that the result activity launches in its lifecycle scope for a session
 * watcher: it runs the watcher, a suspend block, so that the job ends with the activity.
 */
public final class ResultActivityTask implements Function2 {
    public final TranslationResultActivity activity;
    public final ValueHandler block;
    public final int kind;

    public ResultActivityTask(TranslationResultActivity activity, ValueHandler block, Continuation completion, int kind) {
        this.activity = activity;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.block.invoke(continuation);
    }
}
