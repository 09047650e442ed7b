// Stand-in for kotlin.coroutines.AbstractCoroutineContextKey: a context key with a base key and a safe cast of an
// element to the key's type (the real class keeps both private).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class ContinuationKey implements ContextKey {
    public final CoroutineContext.Key baseKey;
    public final Function1 safeCast;

    public ContinuationKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        this.baseKey = baseKey instanceof ContinuationKey ? ((ContinuationKey) baseKey).baseKey : baseKey;
        this.safeCast = safeCast;
    }
}
