package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

public interface ScopeProvider {
  CoroutineContext m();

  // CameraX's executors, read under this name: executor and directExecutor run in place, mainExecutor on the main thread.
  static Executor executor() {
    return m25.a();
  }

  static Executor directExecutor() {
    return m25.a();
  }

  static Executor mainExecutor() {
    return m25.d();
  }
}
