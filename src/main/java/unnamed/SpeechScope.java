package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The scope read-aloud runs in. cancel() stops whatever it still runs; the scope stays usable.
 */
public final class SpeechScope {
    public static final ScopeHandle scope = new ScopeHandle(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public static final void cancel() {
        JobKt.cancelChildren(scope.getCoroutineContext(), null);
    }
}
