package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * kind 18: the cancel button of the local audio import dialog stops the running import of a
 * RecordingsController.
 */
public final class ActionLambda implements Transformer {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object obj) {
        Job job = ((RecordingsController) this.target).importJob;
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
