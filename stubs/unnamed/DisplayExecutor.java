// Stands in for the executor CameraX's surface processor runs GL work on (camera-core, not served).
package unnamed;

import java.util.concurrent.Executor;

public interface DisplayExecutor extends Executor {
}
