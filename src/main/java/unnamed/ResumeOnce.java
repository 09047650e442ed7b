/*
 * Runs its rd1 handler at most once with the cause passed to s. An atomic compare-and-set from 0
 * to 1 makes every later or concurrent call do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends sd1 {

    /**
     * newUpdater looks the field up by name when the class loads, so this string must match the
     * volatile int field.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_invoked$volatile");

    // Accessed reflectively through INVOKED_UPDATER; 1 once the handler has run
    private volatile int _invoked$volatile;


    public final rd1 handler;

    @Override
    public final boolean r() {
        return true;
    }

    public ResumeOnce(rd1 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void s(Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.c(cause);
        }
    }
}
