package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Merged class. As an object it is a lambda of the kind given to the constructor; CloseableMap
 * holds kind 23 as its lock. Its static fields are the coroutine context keys: DEFAULT and
 * variantTwo are the ContinuationInterceptor key, variantFour and JOB_KEY the Job key.
 */
public final class PlatformBridge {
    public static final CoroutineContext.Key DEFAULT = ContinuationInterceptor.Key;
    public static final CoroutineContext.Key variantTwo = ContinuationInterceptor.Key;
    public static final CoroutineContext.Key variantFour = Job.Key;
    public static final CoroutineContext.Key JOB_KEY = Job.Key;

    public final int kind;

    public PlatformBridge(int kind) {
        this.kind = kind;
    }
}
