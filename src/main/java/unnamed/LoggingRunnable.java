/*
 * Wraps a Runnable; mode 0 catches any Exception it throws and logs it under the tag
 * TransportRuntime.Executor, while other modes let failures propagate.
 */
package unnamed;

import android.util.Log;

public final class LoggingRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public LoggingRunnable(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Runnable task = this.task;
        switch (mode) {
            case 0:
                try {
                    // Only Exception is caught, so an Error still escapes even in mode 0.
                    task.run();
                } catch (Exception e) {
                    Log.e("TransportRuntime.".concat("Executor"), "Background execution failure.", e);
                }
                return;
            default:
                task.run();
                return;
        }
    }
}
