// Stands in for the transport runtime's SQLiteEventStore (R8 name px2): both the EventStore and the
// SynchronizationGuard the scheduler is given.
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface px2 extends EventStore, SynchronizationGuard {
}
