// Stands in for datatransport's CreationContextFactory (transport-runtime internals nothing here reaches): the context
// and the clocks events are stamped with.
package unnamed;

import android.content.Context;

public final class EventReporter {
    public final Context context;
    public final ClockSource wallClock;
    public final ClickEventFactory monotonicClock;

    public EventReporter(Context context, ClockSource wallClock, ClickEventFactory monotonicClock, int unusedKind, boolean unused) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
