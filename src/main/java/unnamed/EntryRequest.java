package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The test a frame wait applies to the capture's generation counter (kind 1): true once the
 * generation is past the one the caller has already seen.
 */
public final class EntryRequest implements Function2<Object, Object, Object> {
    public final long seen;
    public final Continuation continuation;
    public final int kind;

    public EntryRequest(long seen, Continuation continuation, int kind) {
        this.seen = seen;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return Boolean.valueOf(((Number) value).longValue() > this.seen);
    }
}
