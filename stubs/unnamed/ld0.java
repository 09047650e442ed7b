// Stands in for the transport runtime's DefaultScheduler (R8 name ld0), handing on to the real one.
package unnamed;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import java.util.concurrent.Executor;

public final class ld0 extends DefaultScheduler {
    public ld0(Executor executor, tw1 backendRegistry, fd workScheduler, px2 eventStore, px2 guard) {
        super(executor, backendRegistry, workScheduler, eventStore, guard);
    }
}
