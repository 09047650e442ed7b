// Stands in for androidx.lifecycle's ProcessLifecycleOwner as its copied delayed-pause runnable reads it:
// the process lifecycle registry, the counts of started and resumed activities, and whether ON_PAUSE
// and ON_STOP were sent. The real class keeps these private.
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleFlags {
    public final LifecycleRegistry lifecycle;
    public int startCount;
    public int resumeCount;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleFlags(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
