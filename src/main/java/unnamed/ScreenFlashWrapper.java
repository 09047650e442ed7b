/*
 * Wraps a clearable screen flash so that clearing runs under a lock and only acts while a clear is
 * marked pending.
 */
package unnamed;

public final class ScreenFlashWrapper implements Clearable {
    public final Object lock;
    public final Clearable screenFlash;
    public boolean pending;

    public ScreenFlashWrapper(Clearable screenFlash) {
        this.screenFlash = screenFlash;
        this.lock = new Object();
    }

    /**
     * Clears the wrapped flash only when pending is set and the flash is non-null; otherwise it
     * logs. pending is reset to false on every path.
     */
    public final void completePendingClear() {
        synchronized(this.lock) {
            if(!this.pending) {
                AppLog.warn("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            else {
                Clearable flash = this.screenFlash;
                if(flash == null) {
                    AppLog.error("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
                else {
                    flash.clear();
                }
            }
            this.pending = false;
        }
    }

    public final void waitForLock() {
        // Only waits until no other thread holds the lock
        synchronized(this.lock) {}
    }

    @Override
    public final void clear() {
        // Goes through the pending check, so calling clear with nothing pending only logs a
        // warning.
        this.completePendingClear();
    }
}
