/*
 * Runs a font request on a named thread that lowers its own priority to background before the
 * target starts.
 */
package unnamed;

import android.os.Process;

public final class FontRequestThread extends Thread {

    public final int priority = Process.THREAD_PRIORITY_BACKGROUND;

    public FontRequestThread(Runnable target) {
        super(target, "fonts-androidx");
    }

    @Override
    public final void run() {
        // Set inside run because Process.setThreadPriority changes the priority of the calling
        // thread.
        Process.setThreadPriority(priority);
        super.run();
    }
}
