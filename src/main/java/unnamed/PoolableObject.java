package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PoolableObject extends TimeLimit {
    public static final TypedHolder pool;
    public static PoolableObject head;
    public static final ReentrantLock poolLock;
    public static final Condition available;
    public static final long keepAliveMillis = 60000L;
    public static final long keepAliveNanos;
    public int state;
    public long lastUsed;
    public int slot = -1;

    static {
        TypedHolder typedHolder = new TypedHolder(7, '\u0000');
        typedHolder.payload = new PoolableObject[8];
        pool = typedHolder;
        poolLock = new ReentrantLock();
        available = poolLock.newCondition();
        keepAliveNanos = TimeUnit.MILLISECONDS.toNanos(keepAliveMillis);
    }

    public final void enter() {
        boolean deadlineEnabled = this.deadlineEnabled;
        long timeoutLength = this.timeoutLength;
        if (timeoutLength == 0 && !deadlineEnabled) {
            return;
        }
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            PlatformBridge.scheduleTimeout(this);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            int previousState = this.state;
            this.state = 0;
            if (previousState != 1) {
                return previousState == 2;
            }
            pool.removeNode(this);
            return false;
        } finally {
            reentrantLock.unlock();
        }
    }

    public void onRecycled() {
    }

    public IOException translateException(IOException cause) {
        throw null;
    }
}
