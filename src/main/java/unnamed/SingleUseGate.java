/*
 * One-claimant gate. accepts succeeds only while claimed is empty and then marks it with
 * NONE_STATE. getSegments clears the mark and returns the shared empty segment array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseGate extends SegmentProvider {
    public final AtomicReference claimed = new AtomicReference(null);

    @Override
    public final boolean accepts(SlotOwner req) {
        n93 segment = (n93) req;
        AtomicReference claimed = this.claimed;
        // A set mark makes every later accepts return false until getSegments clears it.
        if (claimed.get() != null) {
            return false;
        }
        claimed.set(Sentinels2.NONE_STATE);
        return true;
    }

    @Override
    public final y80[] getSegments(SlotOwner req) {
        n93 segment = (n93) req;
        claimed.set(null);
        return SlotArrays.EMPTY;
    }
}
