/*
 * Runnable whose taskId picks the work. Id 0, used by the shared NOOP instance, only touches a
 * static field of AlarmManagerSchedulerBroadcastReceiver. Any other id loads EmojiCompat inside a
 * trace section.
 */
package unnamed;

import android.os.Trace;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class StartupTask implements Runnable {
    public static final StartupTask NOOP = new StartupTask(0);
    public final int taskId;

    public StartupTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Only reads a static field of the receiver class.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped while EmojiCompat has no instance, so this task does
                    // nothing before that instance exists.
                    if (EmojiCompat.sInstance != null) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    // endSection runs in finally so the trace section closes even if load throws.
                    Trace.endSection();
                }
                return;
        }
    }
}
