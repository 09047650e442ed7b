/*
 * A semaphore segment holding segmentSize slots in an atomic array; cancelling a slot stores the
 * cancelled marker in it and then calls markCancelled on the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment2 extends SemaphoreSegment {

    public final AtomicReferenceArray segmentSlots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment2(long id, SemaphoreSegment2 prev, int count) {
        super(id, prev, count);
    }

    @Override
    public final int getSlotCount() {
        // Matches the length of segmentSlots, so indexes 0 to segmentSize - 1 are valid.
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void cancelSlot(int index, CoroutineContext2 coroutineContext) {
        this.segmentSlots.set(index, SemaphoreConstants.cancelled);
        markCancelled();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
