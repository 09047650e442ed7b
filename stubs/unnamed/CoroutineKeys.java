// Stand-in for kotlinx.coroutines.Job.Key under the name the code uses.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class CoroutineKeys {
    public static final CoroutineContext.Key JOB = Job.Key;
}
