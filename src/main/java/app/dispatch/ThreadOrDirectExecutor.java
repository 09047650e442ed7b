package app.dispatch;

import java.util.concurrent.Executor;

/** Runs each task on a new thread in mode 0, otherwise directly on the calling thread. */
public final class ThreadOrDirectExecutor implements Executor {
    public final int mode;

    public ThreadOrDirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable cmd) {
        // Mode 0 starts an unpooled thread per task. Other modes run synchronously, and exceptions
        // reach the caller.
        switch (mode) {
            case 0:
                new Thread(cmd).start();
                return;
            default:
                cmd.run();
                return;
        }
    }
}
