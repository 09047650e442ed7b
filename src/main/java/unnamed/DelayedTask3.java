/*
 * A delayed task, ordered by its nanos deadline, that can join a TaskQueue heap and be closed
 * once. tryScheduleOn locks the task and then the queue. It returns 2 if the task is closed and 1
 * if the queue's flags read 1. Otherwise it advances the queue's timestamp, lifts the task's
 * deadline to at least that time, adds the task and returns 0. setHeap records the owning queue
 * and fails on a closed task.
 */
package unnamed;

public abstract class DelayedTask3 implements Runnable, Comparable, kk0 {
    private volatile Object heap;
    public long nanos;

    public int index;

    public DelayedTask3(long nanos) {
        this.nanos = nanos;
        // The index starts at -1 until a queue places the task.
        this.index = -1;
    }

    public final int tryScheduleOn(long timeNanos, TaskQueue queue, QueueStatus flags) {
        synchronized (this) {
            if (heap == Sentinels.CLOSED) {
                return 2;
            }

            synchronized (queue) {
                DelayedTask3[] tasks = queue.heap;
                DelayedTask3 head = tasks != null ? tasks[0] : null;
                boolean isClosed = QueueStatus.UPDATER.get(flags) == 1;

                if (isClosed) {
                    return 1;
                }
                if (head == null) {
                    queue.timestamp = timeNanos;
                } else {
                    long headNanos = head.nanos;
                    // Takes the earlier of the head's deadline and the requested time, comparing
                    // by difference so that values near long overflow still order correctly.
                    long effectiveTime = (headNanos - timeNanos < 0L) ? headNanos : timeNanos;
                    // The queue timestamp only ever moves forward.
                    if (effectiveTime - queue.timestamp > 0L) {
                        queue.timestamp = effectiveTime;
                    }
                }
                // Example: queue timestamp 100 and task nanos 80 make nanos 100, so no queued
                // deadline is earlier than the queue's time.
                if (this.nanos - queue.timestamp < 0L) {
                    this.nanos = queue.timestamp;
                }
                queue.addTask(this);
                return 0;
            }
        }
    }

    // Removes this task from its queue, if any, and marks it as closed.
    @Override
    public final void b() {
        synchronized (this) {
            Object currentHeap = heap;
            LiteralMatcher closed = Sentinels.CLOSED;
            if (currentHeap == closed) {
                return;
            }
            TaskNode node = currentHeap instanceof TaskQueue ? (TaskNode) currentHeap : null;
            if (node != null) {
                synchronized (node) {
                    Object newHeap = heap;
                    if (newHeap instanceof TaskNode) {
                        node.removeAt(this.index);
                    }
                }
            }
            heap = closed;
        }
    }

    @Override
    public int compareTo(Object other) {
        // Uses the sign of the difference, matching the overflow-tolerant comparisons used in
        // scheduling.
        long diff = this.nanos - ((DelayedTask3) other).nanos;
        return diff > 0L ? 1 : (diff < 0L ? -1 : 0);
    }

    public final void setHeap(TaskQueue queue) {
        if (heap != Sentinels.CLOSED) {
            heap = queue;
            return;
        }
        OperationHelper.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanos + "]";
    }
}
