package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScopeProvider {
  CoroutineContext m();
}
