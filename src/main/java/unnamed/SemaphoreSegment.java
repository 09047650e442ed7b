/*
 * One segment of a linked queue of waiter cells for SemaphoreCore. Each slot keeps its element and
 * state side by side in one atomic array, and state changes go through compare-and-set. removeCell
 * retires a cell by moving a waiter state to taken or broken and clearing the element;
 * releaseCounters then waits, for first-half cells, on the semaphore's enqueue and dequeue
 * counters before onReleased runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final SemaphoreCore semaphore;
    // Two cells per slot: the element at 2 * i, the state at 2 * i + 1.
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(final long id, final SemaphoreSegment prev, final SemaphoreCore semaphore, final int poolSlot) {
        super(id, prev, poolSlot);
        this.semaphore = semaphore;
        this.slots = new AtomicReferenceArray(SemaphoreStates.segmentSize * 2);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreStates.segmentSize;
    }

    @Override
    public final void removeCell(final int index, final CoroutineContext2 coroutineContext) {
        // Indexes from segmentSize up name the same slot in the second half: with a size of 16,
        // index 20 is slot 4, element cell 8, state cell 9.
        final int segmentSize = SemaphoreStates.segmentSize;
        final boolean secondHalf = index >= segmentSize;
        final int slot = secondHalf ? (index - segmentSize) : index;
        final int elementIndex = slot * 2;
        this.slots.get(elementIndex);
        while (true) {
            final Object state = this.getState(slot);
            // A live waiter: the CAS claims it, and a lost race rereads the state and tries again.
            // First-half cells become broken and go through the counter wait; second-half cells
            // become taken and skip it.
            if (state instanceof ContinuationProvider || state instanceof WaiterNode) {
                if (!this.casState(slot, state, secondHalf ? SemaphoreStates.taken : SemaphoreStates.broken)) {
                    continue;
                }
                this.setElement(slot, null);
                this.releaseCounters(slot, !secondHalf);
                if (secondHalf) {
                    this.semaphore.getClass();
                    return;
                }
            }
            else if (state == SemaphoreStates.taken || state == SemaphoreStates.broken) {
                this.setElement(slot, null);
                if (secondHalf) {
                    this.semaphore.getClass();
                }
            }
            else {
                // Transient states: loop, rereading, until the state changes.
                if (state == SemaphoreStates.cancelled || state == SemaphoreStates.refused) {
                    continue;
                }
                // empty, dropped and resumed need nothing more; any other state is reported as
                // illegal.
                if (state != SemaphoreStates.empty && state != SemaphoreStates.dropped && state != SemaphoreStates.resumed) {
                    ErrorReporter3.throwIllegalState(state, "unexpected state: ");
                    return;
                }
            }
            break;
        }
    }

    /**
     * Retries the CAS while the state still equals expected, and returns false only after seeing a
     * different value.
     */
    public final boolean casState(final int index, final Object expected, final Object update) {
        final int stateIndex = 2 * index + 1;
        do {
            if (this.slots.compareAndSet(stateIndex, expected, update)) {
                return true;
            }
        } while (this.slots.get(stateIndex) == expected);
        return false;
    }

    public final Object getState(final int index) {
        return this.slots.get(2 * index + 1);
    }

    /**
     * With release false only onReleased runs. Otherwise the global cell number is id *
     * segmentSize + index, so segment 3 of size 16, slot 5 gives 53; unless the semaphore is
     * closed, the method waits for the dequeue counter to pass it and for the counters to agree.
     */
    public final void releaseCounters(final int index, final boolean release) {
        if (release) {
            final SemaphoreCore semaphore = this.semaphore;
            semaphore.getClass();
            final long segmentSize = SemaphoreStates.segmentSize;
            final long cellId = this.id * segmentSize + index;
            final AtomicLongFieldUpdater enqUpdater = SemaphoreCore.enqUpdater;
            final AtomicLongFieldUpdater deqUpdater = SemaphoreCore.deqUpdater;
            if (!semaphore.isClosed()) {
                // Wait until the dequeue counter has moved past this cell.
                while (deqUpdater.get(semaphore) <= cellId) {}
                final int maxSpinCycles = SemaphoreStates.maxSpinCycles;
                int spins = 0;
                while (true) {
                    if (spins >= maxSpinCycles) {
                        // Spinning did not settle: set the flag bit, then wait until both counters match.
                        long value;
                        do {
                            value = enqUpdater.get(semaphore);
                        } while (!enqUpdater.compareAndSet(semaphore, value, (value & 0x3FFFFFFFFFFFFFFFL) + 0x4000000000000000L));
                        while (true) {
                            final long deq = deqUpdater.get(semaphore);
                            final long enq = enqUpdater.get(semaphore);
                            // Bit 62 of the enqueue counter is the flag and the low 62 bits the
                            // count: 0x4000000000000007 is count 7, flagged.
                            final long count = enq & 0x3FFFFFFFFFFFFFFFL;
                            final boolean flagged = (enq & 0x4000000000000000L) != 0x0L;
                            // Reading deq again confirms it did not move between reads; the flag
                            // is then cleared with a CAS loop that keeps only the count.
                            if (deq == count && deq == deqUpdater.get(semaphore)) {
                                long current;
                                do {
                                    current = enqUpdater.get(semaphore);
                                } while (!enqUpdater.compareAndSet(semaphore, current, current & 0x3FFFFFFFFFFFFFFFL));
                                break;
                            }
                            // Restores a flag another thread cleared, with a single attempt; the
                            // loop rechecks either way.
                            if (!flagged) {
                                enqUpdater.compareAndSet(semaphore, enq, 0x4000000000000000L + count);
                            }
                        }
                        break;
                    }
                    final long deq = deqUpdater.get(semaphore);
                    // Settled when deq equals the count and is unchanged on reread; otherwise the
                    // spin count rises toward maxSpinCycles.
                    if (deq == (0x3FFFFFFFFFFFFFFFL & enqUpdater.get(semaphore)) && deq == deqUpdater.get(semaphore)) {
                        break;
                    }
                    spins++;
                }
            }
        }
        this.onReleased();
    }

    public final void setElement(final int index, final Object element) {
        this.slots.set(index * 2, element);
    }

    public final void setState(final int index, final Object state) {
        this.slots.set(2 * index + 1, state);
    }
}
