// Stands in for the transport runtime's WorkScheduler (R8 name fd), handing on to the real interface.
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public interface fd extends WorkScheduler {
}
