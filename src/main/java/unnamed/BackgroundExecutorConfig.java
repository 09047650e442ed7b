/*
 * Holds one CameraOption constant typed Executor, for configs extending ExecutorConfig.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends ExecutorConfig {

    public static final CameraOption BACKGROUND_EXECUTOR = new CameraOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
    
}
