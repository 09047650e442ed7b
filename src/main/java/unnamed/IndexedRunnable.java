package unnamed;

import android.content.Context;
import android.os.Process;
import android.provider.Settings;

/**
 * Merged Runnables; kind picks the body and the targets' types. Kind 11 binds a back dispatcher
 * that was built off the main thread, as LifecycleFactory does on the main thread. Kind 12 is the
 * thread LorviRixApplication starts after evaluating the session marker: it writes the marker of
 * this process (boot count, pid, process start) that the next start compares.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first) {
        this(kind, first, null);
    }

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                y50 owner = (y50) this.first;
                BackDispatcher dispatcher = (BackDispatcher) this.second;
                owner.a.a(new BackDispatcherBinder(dispatcher, owner));
                return;
            }
            case 12: {
                Context app = (Context) this.first;
                int bootCount = -1;
                try {
                    bootCount = Settings.Global.getInt(app.getContentResolver(), "boot_count", -1);
                } catch (Exception ignored) {
                }
                new AppSettings(app).preferences.edit()
                        .putInt("session_on_boot", bootCount)
                        .putInt("session_on_pid", Process.myPid())
                        .putLong("session_on_process_start", Process.getStartElapsedRealtime())
                        .apply();
                return;
            }
            default:
                return;
        }
    }
}
