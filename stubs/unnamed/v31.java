// Stands in for CameraX's scheduled camera executor of FocusMeteringControl (R8 name v31; CameraX is
// not served here).
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface v31 extends ScheduledExecutorService {
}
