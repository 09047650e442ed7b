package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A yes/no answer that arrives later, once: an engine start or a finished utterance. */
public final class CompletableSignal {
    public final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);

    public final boolean complete(boolean value) {
        return this.deferred.complete(Boolean.valueOf(value));
    }
}
