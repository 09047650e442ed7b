package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a source sequence so that only one iterator is ever handed out: getAndSet takes the source
 * out atomically, so among racing callers only one receives it.
 */
public final class OnceSequence implements j23 {
    public final AtomicReference sequence;

    @Override
    public final Iterator iterator() {
        j23 current = (j23) this.sequence.getAndSet(null);
        if (current != null) {
            return current.iterator();
        }

        // Every later call, including a losing concurrent one, reaches this error.
        OperationHelper.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }

    public OnceSequence(j23 source) {
        this.sequence = new AtomicReference(source);
    }
}
