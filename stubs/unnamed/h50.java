// Stands in for kotlinx.coroutines.CompletableDeferred (R8 name h50; new h50() = CompletableDeferred(null)): k = join,
// S = complete (also read under its real name); hands on to a real CompletableDeferred.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class h50 {
    public final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

    public final Object k(Continuation continuation) {
        return this.deferred.join(continuation);
    }

    public final boolean S(Object value) {
        return this.deferred.complete(value);
    }

    public final boolean complete(Object value) {
        return S(value);
    }
}
