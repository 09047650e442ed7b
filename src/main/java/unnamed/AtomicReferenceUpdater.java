/*
 * Implements FutureAtomicHelper with synchronized blocks on the future: casWaiter swaps its
 * listeners field, casResult its value and casState its waiters, each only when the current field
 * is the very object expected. setNext and setThread are plain field writes on a WaiterNode with
 * no lock.
 */
package unnamed;

public final class AtomicReferenceUpdater extends FutureAtomicHelper {
    @Override
    public boolean casWaiter(FutureBase future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // The test compares references, so an equal but distinct object fails the swap and
            // returns false.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public boolean casResult(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public boolean casState(FutureBase future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public void setNext(WaiterNode state, WaiterNode next) {
        state.next = next;
    }

    @Override
    public void setThread(WaiterNode state, Thread thread) {
        state.thread = thread;
    }
}
